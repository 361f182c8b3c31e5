/*
 * Device file player: opens the player with event type 3 and wires the tracks and close buttons
 * and the resize cycle. It then plays the channel_url extra from the start, with channel_title as
 * the title.
 */
package solrovex.player.activity.player;

import android.os.Bundle;

import app.player.callback.LocalPlayerClickListener;
import app.player.callback.LocalResizeListener;
import solrovex.player.R;
import utils.AppUtils;

// Plays a file of the device (channel_url is its path).
public class PlayerLocalActivity extends PlayerScreen {
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;

    public static void showBuffering(PlayerLocalActivity activity, boolean enabled) {
        activity.setLoading(enabled);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        isTvDevice = AppUtils.isTvDevice(this);
        player = open(R.layout.activity_player, 3);
        // The second argument is the LocalPlayerClickListener action: 0 for tracks, 1 for close.
        click(R.id.btn_tracks, new LocalPlayerClickListener(this, 0));
        click(R.id.btn_close, new LocalPlayerClickListener(this, 1));
        resizeCycle(new LocalResizeListener(this, 0), new LocalResizeListener(this, 1), new LocalResizeListener(this, 2));
        playExtras();
    }
}
