/*
 * Handles long presses on MovieUIActivity's three date tiles. Mode 0 is "date_tv", mode 1 is
 * "date_movies", and any other mode is "date_series". When the session holds a non-empty date for
 * that key, it opens the update dialog with a SignOutCallback whose mode picks the refresh that
 * runs on confirm.
 */
package app.player.handlers;

import android.view.View;

import dialogs.DialogUtils;
import solrovex.player.activity.ui.MovieUIActivity;

public final class MovieUiDateLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieUiDateLongClickListener(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(mode) {
            // SignOutCallback mode 2 runs updateLive, mode 4 falls to its default updateMovies,
            // and mode 3 runs updateSeries.
            case 0 -> {
                // An empty stored date opens no dialog, but the press is still consumed below.
                if (!activity.session.getString("date_tv").isEmpty())
                    DialogUtils.showUpdateDialog(activity, "date_tv", new SignOutCallback(activity, 2));
            }
            case 1 -> {
                if (!activity.session.getString("date_movies").isEmpty())
                    DialogUtils.showUpdateDialog(activity, "date_movies", new SignOutCallback(activity, 4));
            }
            default -> {
                if (!activity.session.getString("date_series").isEmpty())
                    DialogUtils.showUpdateDialog(activity, "date_series", new SignOutCallback(activity, 3));
            } 
        }
        // The long press is consumed, so the tile's click does not open the section under the dialog.
        return true;
    }
}
