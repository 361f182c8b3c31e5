/*
 * Handles a long press on a section tile of a ChristmasUIActivity, with selector 0 for live TV, 1
 * for movies and any other value for series. If that section has a stored sync date, it opens the
 * date dialog for that key along with a ChristmasSignOutAction. That action's selector (0, 1 or 2)
 * makes its runAction sync the same section.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.activity.ui.ChristmasUIActivity;
import dialogs.DialogUtils;

public final class ChristmasDateLongClickListener implements View.OnLongClickListener {

    public final ChristmasUIActivity activity;
    /**
     * Only 0 and 1 are matched explicitly; every other value falls to the series case.
     */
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
                // When the stored date for the key is empty, no dialog is shown at all.
                if (!christmasUIActivity.sessionStore.getString("date_tv").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_tv", new ChristmasSignOutAction(christmasUIActivity, 0));
                }
                // The long press is consumed, so the tile's click does not open the section
                // under the dialog.
                return true;
            case 1:
                if (!christmasUIActivity.sessionStore.getString("date_movies").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_movies", new ChristmasSignOutAction(christmasUIActivity, 1));
                }
                return true;
            default:
                if (!christmasUIActivity.sessionStore.getString("date_series").isEmpty()) {
                    DialogUtils.showDateDialog(christmasUIActivity, "date_series", new ChristmasSignOutAction(christmasUIActivity, 2));
                }
                return true;
        }
    }
}
