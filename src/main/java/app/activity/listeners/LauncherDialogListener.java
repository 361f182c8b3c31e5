/*
 * Dialog button handler for LauncherActivity: mode 0 retries and any other mode closes the
 * launcher. The which argument is ignored, so each button needs its own instance with the right
 * mode.
 */
package app.activity.listeners;

import android.content.DialogInterface;

import solrovex.player.activity.LauncherActivity;

public final class LauncherDialogListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final LauncherActivity activity;

    public LauncherDialogListener(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LauncherActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.retry();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
