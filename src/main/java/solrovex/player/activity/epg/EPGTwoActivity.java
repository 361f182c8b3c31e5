package solrovex.player.activity.epg;

import base.ActivityHost;

public class EPGTwoActivity extends ActivityHost {
    public android.widget.TextView timeView;
    public android.widget.TextView titleView;
    public app.adapter.MediaListAdapter adapter;
    public int selectedIndex;
    public session.SessionStore preferences;
    public void showProgram(int position) {
    }
}
