/*
 * Opens the player with event type 5 and wires tracks and close to SingleUrlPlayerClickListener
 * actions 0 and 1. It sets the resize cycle, then plays channel_url from the start under
 * channel_title.
 */
package solrovex.player.activity.player;

import android.os.Bundle;

import app.player.callback.SingleUrlPlayerClickListener;
import app.player.callback.SingleUrlResizeListener;
import solrovex.player.R;
import utils.AppUtils;

// Plays the channel_url it is given: a single stream, a catch-up programme, a playlist movie.
public class PlayerSingleURLActivity extends PlayerScreen {
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;

    /**
     * Static entry to the loading indicator, so code holding only the activity can toggle it.
     */
    public static void showBuffering(PlayerSingleURLActivity activity, boolean enabled) {
        activity.setLoading(enabled);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        isTvDevice = AppUtils.isTvDevice(this);
        player = open(R.layout.activity_player, 5);
        click(R.id.btn_tracks, new SingleUrlPlayerClickListener(this, 0));
        click(R.id.btn_close, new SingleUrlPlayerClickListener(this, 1));
        // The fill listener (0) is bound to the resize button first; 1 and 2 are zoom and fit.
        resizeCycle(new SingleUrlResizeListener(this, 0), new SingleUrlResizeListener(this, 1), new SingleUrlResizeListener(this, 2));
        playExtras();
    }
}
