package app.player.handlers;

import android.view.View;

import solrovex.player.activity.ui.VUIActivity;
import dialogs.DialogUtils;
import session.SessionStore;
import config.AppConstants;

/**
 * Long-press handler for one sync date entry of VUIActivity. Selector 0 checks "date_tv", 1 checks
 * "date_movies" and any other value checks "date_series".
 */
public final class DateLongClickListener4 implements View.OnLongClickListener {

    public final VUIActivity activity;
    public final int selector;

    public DateLongClickListener4(VUIActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        VUIActivity vUIActivity = this.activity;
        switch (selector) {
            case 0:
                SessionStore sessionStore = vUIActivity.sessionStore;
                int i2 = AppConstants.MODE;
                // The dialog opens only once a sync date has been stored. With no date the press
                // does nothing.
                if (!sessionStore.getString("date_tv").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_tv", new VodSignOutOptions(vUIActivity, 2));
                }
                // The long press is consumed, so the tile's click does not open the section
                // under the dialog.
                return true;
            case 1:
                SessionStore sessionStore2 = vUIActivity.sessionStore;
                int i3 = AppConstants.MODE;
                if (!sessionStore2.getString("date_movies").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_movies", new VodSignOutOptions(vUIActivity, 7));
                }
                return true;
            default:
                SessionStore sessionStore3 = vUIActivity.sessionStore;
                int i4 = AppConstants.MODE;
                if (!sessionStore3.getString("date_series").isEmpty()) {
                    DialogUtils.showDateDialog(vUIActivity, "date_series", new VodSignOutOptions(vUIActivity, 1));
                }
                return true;
        }
    }
}
