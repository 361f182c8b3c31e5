/*
 * Runnable for deferred work on a ChristmasUIActivity: selector 0 calls loadContent and any other
 * value calls DialogUtils.showDialog, each only while the activity is not finishing.
 */
package app.player.handlers;

import solrovex.player.activity.ui.ChristmasUIActivity;
import dialogs.DialogUtils;

public final class ChristmasDelayedAction implements Runnable {

    public final ChristmasUIActivity activity;
    public final int selector;

    public ChristmasDelayedAction(ChristmasUIActivity christmasUIActivity, int i) {
        this.selector = i;
        this.activity = christmasUIActivity;
    }

    @Override
    public final void run() {
        ChristmasUIActivity christmasUIActivity = this.activity;
        switch (selector) {
            case 0:
                // The check runs when the task fires rather than when it is posted, so a run that
                // comes after the activity started closing does nothing.
                if (!christmasUIActivity.isFinishing()) {
                    christmasUIActivity.loadContent();
                    return;
                }
                return;
            default:
                if (!christmasUIActivity.isFinishing()) {
                    DialogUtils.showDialog(christmasUIActivity);
                    return;
                }
                return;
        }
    }
}
