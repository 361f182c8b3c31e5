/*
 * Runs a deferred choice for DialogActivity: action 0 opens the single-stream screen and closes
 * the dialog, and any other action hands control to DialogActivity.proceed.
 */
package app.activity.listeners;

import android.content.Intent;

import solrovex.player.activity.DialogActivity;
import solrovex.player.activity.ui.SingleStreamActivity;

public final class DialogActionTask implements Runnable {

    public final int action;

    public final DialogActivity activity;

    public DialogActionTask(DialogActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        DialogActivity activity = this.activity;
        switch (action) {
            case 0:
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // setFlags replaces any flags already on the intent, and CLEAR_TOP removes
                // activities above an existing copy of the target in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                DialogActivity.proceed(activity);
                return;
        }
    }
}
