package solrovex.player.activity.epg;

import android.os.Bundle;

import app.activity.listeners.PlayerCallback;
import app.model.LiveChannelItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * The second programme guide: beside the channels, the programme on now and its times.
 */
public class EPGTwoActivity extends EPGOneActivity {
    public android.widget.TextView timeView;
    public android.widget.TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.epg_title);
        timeView = findViewById(R.id.epg_time);
    }

    // The first channel's programme shows once the channels are there.
    @Override
    public void loadEpg() {
        showProgram(selectedIndex);
    }

    public void showProgram(int position) {
        new BackgroundTask(this, 7, new PlayerCallback(16, this)).execute(((LiveChannelItem) channels.get(position)).streamId);
    }
}
