package solrovex.player.activity.player;

import android.os.Bundle;
import android.view.View;

import solrovex.player.R;

// Plays a downloaded movie (channel_url is the file's path); it has no track or resize control.
public class PlayerDownloadActivity extends PlayerScreen {
    public static engine.StandInPlayer player;

    public static void showBuffering(PlayerDownloadActivity activity, boolean enabled) {
        activity.setLoading(enabled);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        player = open(R.layout.activity_player, 0);
        findViewById(R.id.btn_tracks).setVisibility(View.GONE);
        resizeButton.setVisibility(View.GONE);
        click(R.id.btn_close, v -> finish());
        playExtras();
    }
}
