package playback;

import android.app.AlertDialog;

import options.OptionCallback;
import solrovex.player.R;
import solrovex.player.activity.player.PlayerScreen;

/**
 * The dialog a player's countdown opens when it runs out: a trial account's time on the screen is
 * over. What plays stops; with option TRUE (a trial's) the dialog can't be cancelled, so closing
 * the screen is the only way on.
 */
public final class DialogController {
    public final PlayerScreen screen;

    public DialogController(PlayerScreen screen) {
        this.screen = screen;
    }

    public AlertDialog show(Boolean option, boolean playing, OptionCallback callback) {
        if (playing) {
            screen.engine.stop();
        }
        return new AlertDialog.Builder(screen).setTitle(R.string.trial_over).setMessage(R.string.trial_over_text)
                .setCancelable(!Boolean.TRUE.equals(option)).setPositiveButton(R.string.close, (d, w) -> screen.finish()).show();
    }
}
