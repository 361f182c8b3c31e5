/*
 * Handles long presses on OneUIActivity's three date tiles. Mode 0 is "date_tv", mode 1 is
 * "date_movies", and any other mode is "date_series". When the stored date is non-empty, it opens
 * the update dialog with a OneUiSignOutCallback whose mode picks the refresh that runs on confirm.
 */
package app.player.handlers;

import android.view.View;

import dialogs.DialogUtils;
import solrovex.player.activity.ui.OneUIActivity;

public final class OneUiDateLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final OneUIActivity activity;

    public OneUiDateLongClickListener(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(mode) {
            // OneUiSignOutCallback mode 2 runs updateLive, mode 1 runs updateMovies, and mode 7
            // falls to its default updateSeries.
            case 0 -> {
                // An empty stored date opens no dialog, but the press is still consumed.
                if (!activity.session.getString("date_tv").isEmpty())
                    DialogUtils.showUpdateDialog(activity, "date_tv", new OneUiSignOutCallback(activity, 2));
            }
            case 1 -> {
                if (!activity.session.getString("date_movies").isEmpty())
                DialogUtils.showUpdateDialog(activity, "date_movies", new OneUiSignOutCallback(activity, 1));
            }
            default -> {
                if (!activity.session.getString("date_series").isEmpty())
                    DialogUtils.showUpdateDialog(activity, "date_series", new OneUiSignOutCallback(activity, 7));
            } 
        }
        // The long press is consumed, so the tile's click does not open the section under the dialog.
        return true;
    }
}
