package app.ui;

import android.app.Activity;
import android.app.Dialog;

/**
 * Work a dialog button hands to the UI thread. Kind 1 is the exit dialog's "yes": close it and
 * leave the app.
 */
public final class DialogRunnable implements Runnable {
    public final Dialog dialog;
    public final Activity activity;
    public final int kind;

    public DialogRunnable(Dialog dialog, Activity activity, int kind) {
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
