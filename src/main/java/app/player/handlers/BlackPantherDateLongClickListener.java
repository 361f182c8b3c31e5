/*
 * Handles a long press on a section's date label in BlackPantherActivity. Mode 0 is TV, mode 1 is
 * movies and any other mode is series. The resync dialog appears only when that section already
 * has a stored date. The dialog gets a SignOutOptions whose mode picks the matching sync call.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.activity.ui.BlackPantherActivity;
import dialogs.DialogUtils;

public final class BlackPantherDateLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherDateLongClickListener(BlackPantherActivity blackPantherActivity, int mode) {
        this.mode = mode;
        this.activity = blackPantherActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        BlackPantherActivity blackPantherActivity = this.activity;
        // Mode 0 pairs key date_tv with SignOutOptions mode 1, which calls syncTv. The other
        // branches pair date_series with mode 2 (syncSeries) and date_movies with mode 0
        // (syncMovies).
        if (mode == 0) {
            if (!blackPantherActivity.sessionStore.getDate("date_tv").isEmpty()) {
                DialogUtils.showResyncDialog(blackPantherActivity, "date_tv", new SignOutOptions(blackPantherActivity, 1));
            }
        } else if (mode != 1) {
            if (!blackPantherActivity.sessionStore.getDate("date_series").isEmpty()) {
                DialogUtils.showResyncDialog(blackPantherActivity, "date_series", new SignOutOptions(blackPantherActivity, 2));
            }
        } else {
            if (!blackPantherActivity.sessionStore.getDate("date_movies").isEmpty()) {
                DialogUtils.showResyncDialog(blackPantherActivity, "date_movies", new SignOutOptions(blackPantherActivity, 0));
            }
        }
        // The long press is consumed, so the tile's click does not open the section under the dialog.
        return true;
    }
}
