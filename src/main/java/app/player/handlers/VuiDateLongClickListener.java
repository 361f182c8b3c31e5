/*
 * Handles a long press on a section tile of a VUIActivity: selector 0 is live TV, 1 is movies and
 * any other value is series. When that section's stored sync date is non-empty, it opens the date
 * dialog for the key together with a VodSignOutOptions built with selector 2, 7 or 1 respectively.
 * With an empty date, no dialog opens.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.activity.ui.VUIActivity;
import dialogs.DialogUtils;

public final class VuiDateLongClickListener implements View.OnLongClickListener {

    public final VUIActivity activity;
    /**
     * Only 0 and 1 are matched explicitly; any other value is treated as series.
     */
    public final int selector;

    public VuiDateLongClickListener(VUIActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        VUIActivity vUIActivity = this.activity;
        switch (selector) {
            case 0:
                if (!vUIActivity.sessionStore.getString("date_tv").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_tv", new VodSignOutOptions(vUIActivity, 2));
                }
                // The long press is consumed, so the tile's click does not open the section
                // under the dialog.
                return true;
            case 1:
                if (!vUIActivity.sessionStore.getString("date_movies").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_movies", new VodSignOutOptions(vUIActivity, 7));
                }
                return true;
            default:
                if (!vUIActivity.sessionStore.getString("date_series").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_series", new VodSignOutOptions(vUIActivity, 1));
                }
                return true;
        }
    }
}
