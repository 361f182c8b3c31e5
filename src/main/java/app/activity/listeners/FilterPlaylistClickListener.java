/*
 * Handles the playlist filter screen's buttons: mode 0 closes FilterPlaylistActivity, and any
 * other mode opens a ChoiceDialog whose picks go to FilterPlaylistCallbacks mode 2, which posts a
 * load of the chosen category.
 */
package app.activity.listeners;

import android.view.View;

import dialogs.ChoiceDialog;
import solrovex.player.activity.FilterPlaylistActivity;

public final class FilterPlaylistClickListener implements View.OnClickListener {

    public final int mode;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                new ChoiceDialog(activity, 1, new FilterPlaylistCallbacks(activity, 2));
                return;
        }
    }
}
