/*
 * Runnable for MovieUIActivity with two modes. Mode 0 steps the shared AppConstants.slideshowIndex
 * through AppConstants.slideshowItems, shows that slide and reposts the activity's
 * slideshowRunnable 20 seconds later. An empty list instead removes pending posts and so ends the
 * cycle. Any other mode shows a dialog while the activity is not finishing.
 */
package app.player.handlers;

import config.AppConstants;
import dialogs.DialogUtils;
import solrovex.player.activity.ui.MovieUIActivity;

import java.util.ArrayList;

public final class SlideshowTask implements Runnable {

    public final int mode;
    public final MovieUIActivity activity;

    public SlideshowTask(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0 -> {
                ArrayList<?> liveStreamCategories = AppConstants.slideshowItems;
                if (!liveStreamCategories.isEmpty()) {
                    // Advance to the next item, wrapping around at the end
                    if (AppConstants.slideshowIndex < liveStreamCategories.size() - 1) AppConstants.slideshowIndex++;
                    else AppConstants.slideshowIndex = 0;
                    activity.showSlide();
                    // The activity's own slideshowRunnable is reposted, not this instance, so the
                    // activity controls the cycle.
                    activity.slideshowHandler.postDelayed(activity.slideshowRunnable, 20000L);
                } else {
                    activity.slideshowHandler.removeCallbacks(activity.slideshowRunnable);
                }
            }
            default -> {
                // No dialog is shown for an activity that is already finishing.
                if(!activity.isFinishing()) DialogUtils.showDialog(activity);
            }
        }
        
    }
}
