package app.player.handlers;

import android.view.View;

import solrovex.player.R;
import solrovex.player.activity.ui.OneUIActivity;

/**
 * This runs one bar to 100 in 10 ms steps without a halfway stage. Mode 0 is live, 1 is movies,
 * and anything else is series. Each tick also marks the date and redraws its label. Each bar posts
 * on its own handler, so the bars advance independently.
 */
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
                // From 0, a hundred ticks of 10 ms take about one second. From 50, they take about
                // half a second. Reaching 100 ends the loop.
                if (activity.liveProgressValue < 100) {
                    activity.liveProgressValue = activity.liveProgressValue + 1;
                    activity.liveProgress.setProgress(activity.liveProgressValue);
                    // The loading views hide at 99, one tick before the loop stops.
                    if (activity.liveProgressValue == 99){
                        activity.findViewById(R.id.layLoadingFeatures).setVisibility(View.GONE);
                        activity.findViewById(R.id.layLoadingProgress).setVisibility(View.GONE);
                        activity.findViewById(R.id.layLoadingAni).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvLoadingPercentage).setVisibility(View.GONE);
                        activity.liveProgress.setVisibility(View.GONE); 
                    }
                    activity.session.markUpdated("date_tv");
                    activity.updateDateLabel(activity.session.getString("date_tv").isEmpty(), "date_tv", false);
                    activity.liveHandler.postDelayed(this, 10);
                }
            }
            case 1 -> {
                if (activity.moviesProgressValue < 100) {
                    activity.moviesProgressValue = activity.moviesProgressValue + 1;
                    activity.moviesProgress.setProgress(activity.moviesProgressValue);
                    // The movies bar hides at 99, one tick before the loop stops.
                    if (activity.moviesProgressValue  == 99){
                            activity.findViewById(R.id.layLoadingMoviesFeatures).setVisibility(View.GONE);
                            activity.moviesProgress.setVisibility(View.GONE); 
                        }
                        activity.session.markUpdated("date_movies");
                        activity.updateDateLabel(activity.session.getString("date_movies").isEmpty(), "date_movies", false);
                        activity.moviesHandler.postDelayed(this, 10);
                    }
            } 
            default -> {
                if (activity.seriesProgressValue < 100) {
                    activity.seriesProgressValue = activity.seriesProgressValue + 1;
                    activity.seriesProgress.setProgress(activity.seriesProgressValue);
                    // The series bar hides at 99, one tick before the loop stops.
                    if (activity.seriesProgressValue  == 99){
                        activity.findViewById(R.id.layLoadingSeriesFeatures).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE); 
                    }
                    activity.session.markUpdated("date_series");
                    activity.updateDateLabel(activity.session.getString("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10);
                }
            } 
        }
        
    }
}
