/*
 * Advances one of OneUIActivity's three progress bars by one per tick up to 100, reposting itself
 * every 10 ms. Mode 0 drives tvProgress on tvHandler, mode 1 drives moviesProgress on
 * moviesHandler, and any other mode drives seriesProgress on seriesHandler. Every tick also marks
 * that section's date key as updated and refreshes its label; at 99 the section's loading views
 * are hidden.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.R;
import solrovex.player.activity.ui.OneUIActivity;

public final class OneUiProgressTicker implements Runnable {

    public final int mode;
    public final OneUIActivity activity;

    public OneUiProgressTicker(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run() {
        switch(mode) {
            case 0 -> {
                // From 0 this takes 100 ticks, about one second; a value already at 100 or more
                // stops at once and leaves the session untouched.
                if (activity.tvProgress < 100) {
                    activity.tvProgress = activity.tvProgress + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // Hiding happens at 99 rather than 100, one tick before the last.
                    if (activity.tvProgress == 99){
                        activity.findViewById(R.id.progress_live_tv).setVisibility(View.GONE);
                        activity.findViewById(R.id.progress_live_tv_message).setVisibility(View.GONE);
                        activity.findViewById(R.id.imgView_preloader_e).setVisibility(View.GONE);
                        activity.findViewById(R.id.progress_live_categories).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE); 
                    }
                    // The date is marked on every tick, so the label shows the update from the
                    // first tick onward.
                    activity.session.markUpdated("date_tv");
                    activity.updateDateLabel(activity.session.getString("date_tv").isEmpty(), "date_tv", false);
                    activity.tvHandler.postDelayed(this, 10);
                }
            }
            case 1 -> {
                // Same pattern for movies, which hides only progress_movies_others and the bar
                // itself.
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress = activity.moviesProgress + 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress  == 99){
                            activity.findViewById(R.id.progress_movies_others).setVisibility(View.GONE);
                            activity.moviesProgressBar.setVisibility(View.GONE); 
                        }
                        activity.session.markUpdated("date_movies");
                        activity.updateDateLabel(activity.session.getString("date_movies").isEmpty(), "date_movies", false);
                        activity.moviesHandler.postDelayed(this, 10);
                    }
            } 
            default -> {
                // Same pattern for series, which hides progress_live_series and the bar itself.
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress = activity.seriesProgress + 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress  == 99){
                        activity.findViewById(R.id.progress_live_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE); 
                    }
                    activity.session.markUpdated("date_series");
                    activity.updateDateLabel(activity.session.getString("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
            } 
        }
        
    }
}
