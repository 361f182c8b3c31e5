package app.player.handlers;

import android.view.View;

import solrovex.player.activity.ui.ChristmasUIActivity;
import dialogs.DialogUtils;
import session.SessionStore;
import config.AppConstants;

/**
 * Long-press handler for ChristmasUIActivity. Selector 0 checks "date_tv", 1 checks "date_movies"
 * and any other value checks "date_series".
 */
public final class ChristmasDateLongClickListener implements View.OnLongClickListener {

    public final ChristmasUIActivity activity;
    public final int selector;

    public ChristmasDateLongClickListener(ChristmasUIActivity christmasUIActivity, int i) {
        this.selector = i;
        this.activity = christmasUIActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChristmasUIActivity christmasUIActivity = this.activity;
        switch (selector) {
            case 0:
                SessionStore sessionStore = christmasUIActivity.sessionStore;
                int i5 = AppConstants.MODE;
                // The dialog opens only after that section has a stored sync date. Its action
                // re-syncs the same section through ChristmasSignOutAction.
                if (!sessionStore.getString("date_tv").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_tv", new ChristmasSignOutAction(christmasUIActivity, 0));
                }
                // The long press is consumed, so the tile's click does not open the section
                // under the dialog.
                return true;
            case 1:
                SessionStore sessionStore2 = christmasUIActivity.sessionStore;
                int i6 = AppConstants.MODE;
                if (!sessionStore2.getString("date_movies").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_movies", new ChristmasSignOutAction(christmasUIActivity, 1));
                }
                return true;
            default:
                SessionStore sessionStore3 = christmasUIActivity.sessionStore;
                int i7 = AppConstants.MODE;
                if (!sessionStore3.getString("date_series").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_series", new ChristmasSignOutAction(christmasUIActivity, 2));
                }
                return true;
        }
    }
}
