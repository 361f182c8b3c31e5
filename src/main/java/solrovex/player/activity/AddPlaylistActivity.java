package solrovex.player.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.activity.listeners.AddPlaylistClickListener;
import base.ActivityHost;
import q9.PlaylistTask;
import solrovex.player.R;
import u2.UserLoginAction;

/**
 * Adds an M3U playlist by URL or from a picked file; once read it is saved among the users and
 * opens the playlist home.
 */
public class AddPlaylistActivity extends ActivityHost {
    public Boolean isFile = Boolean.FALSE;
    public android.net.Uri selectedFile;
    public android.view.View fileLayout;
    public android.widget.EditText nameInput;
    public android.widget.EditText urlInput;
    public android.widget.TextView fileNameText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_playlist);
        nameInput = findViewById(R.id.playlist_name);
        urlInput = findViewById(R.id.url_panel);
        fileLayout = fileNameText = findViewById(R.id.file_panel);
        // The listener's modes in order: file source, URL source, add, users list, pick a file.
        int[] views = {R.id.source_file, R.id.source_url, R.id.playlist_add, R.id.playlist_users, R.id.file_panel};
        for (int mode = 0; mode < views.length; mode++) {
            findViewById(views[mode]).setOnClickListener(new AddPlaylistClickListener(this, mode));
        }
    }

    public void addPlaylist() {
        String source = Boolean.TRUE.equals(isFile) ? selectedFile.toString() : urlInput.getText().toString().trim();
        new PlaylistTask(this, Boolean.TRUE, source, new UserLoginAction(24, this, nameInput.getText().toString().trim(), false)).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            selectedFile = data.getData();
            fileNameText.setText(selectedFile.getLastPathSegment());
        }
    }

    // Once storage access is granted, the picker the tap asked for opens.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fileLayout.performClick();
        }
    }
}
