package solrovex.player.activity.epg;

import base.ActivityHost;

public class EPGOneActivity extends ActivityHost {
    public android.view.View progressBar;
    public app.adapter.MediaListAdapter adapter;
    public int selectedIndex;
    public static void showEpg(EPGOneActivity activity, java.util.ArrayList list) {
    }
    public void loadEpg() {
    }
}
