package playback;

import android.app.Activity;
import android.app.AlertDialog;

import options.OptionCallback;

/**
 * The dialog a player's countdown opens when it runs out.
 */
public final class DialogController {
    public final Activity activity;

    public DialogController(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(Boolean option, boolean playing, OptionCallback callback) {
        return new AlertDialog.Builder(activity).setMessage(String.valueOf(callback.code)).setPositiveButton(android.R.string.ok, null).show();
    }
}
