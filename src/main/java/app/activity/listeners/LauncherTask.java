/*
 * Deferred step for LauncherActivity: modes 0 to 2 open the single-stream, local-storage or
 * playlist screen, mode 3 calls continueLaunch, and any other mode hands the activity to
 * AppUtils.launch.
 */
package app.activity.listeners;

import android.content.Intent;

import solrovex.player.activity.LauncherActivity;
import solrovex.player.activity.ui.LocalStorageActivity;
import solrovex.player.activity.ui.PlaylistActivity;
import solrovex.player.activity.ui.SingleStreamActivity;

public final class LauncherTask implements Runnable {

    public final int mode;

    public final LauncherActivity activity;

    public LauncherTask(LauncherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LauncherActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intent intent3 = new Intent(activity, SingleStreamActivity.class);
                // CLEAR_TOP removes any activities above an existing copy of the target in the
                // task, and finish drops the launcher so back does not return to it.
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent3);
                activity.finish();
                return;
            case 1:
                intent3 = new Intent(activity, LocalStorageActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent3);
                activity.finish();
                return;
            case 2:
                intent3 = new Intent(activity, PlaylistActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent3);
                activity.finish();
                return;
            case 3:
                // Neither of the last two branches finishes the launcher here.
                LauncherActivity.continueLaunch(activity);
                return;
            default:
                utils.AppUtils.launch(activity);
        }
    }
}
