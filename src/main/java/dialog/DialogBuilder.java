package dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The info dialog of the details screens.
 */
public final class DialogBuilder {
    public final Activity activity;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(String title) {
        return new AlertDialog.Builder(activity).setTitle(title).setPositiveButton(android.R.string.ok, null).show();
    }
}
