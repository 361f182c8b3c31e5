package solrovex.player.activity;

import base.ActivityHost;

public class AddPlaylistActivity extends ActivityHost {
    public Boolean isFile = Boolean.FALSE;
    public android.net.Uri selectedFile;
    public android.view.View fileLayout;
    public android.widget.EditText nameInput;
    public android.widget.EditText urlInput;
    public android.widget.TextView fileNameText;
    public void addPlaylist() {
    }
}
