/*
 * Advances one of BlackPantherActivity's three progress bars toward 100 and keeps the matching
 * date stamp current as it goes. Mode 0 drives the TV count, bar and handler, mode 1 the movies
 * ones, and any other mode the series ones. Each run adds 1 and re-posts itself after 10 ms,
 * stopping once the count is 100. On reaching exactly 99 it sets that section's views to
 * visibility 8.
 */
package app.player.handlers;

import solrovex.player.activity.ui.BlackPantherActivity;

public final class SyncProgressRunner implements Runnable {
    public final int mode;
    public final BlackPantherActivity activity;

    public SyncProgressRunner(BlackPantherActivity blackPantherActivity, int mode) {
        this.mode = mode;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void run() {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int progress = blackPantherActivity.tvProgress;
                // A count already at 100 stops the runner before any write, so no date is stamped
                // and nothing is re-posted.
                if (progress >= 100) return;
                blackPantherActivity.tvProgress = ++progress;
                blackPantherActivity.tvProgressBar.setProgress(progress);
                // In the TV branch, four views plus the bar get visibility 8, only on the step
                // that lands on 99; the step to 100 follows 10 ms later and ends the loop.
                if (this.activity.tvProgress == 99) {
                    this.activity.findViewById(2131428518).setVisibility(8);
                    this.activity.findViewById(2131428517).setVisibility(8);
                    this.activity.findViewById(2131428511).setVisibility(8);
                    this.activity.findViewById(2131428522).setVisibility(8);
                    this.activity.tvProgressBar.setVisibility(8);
                }
                // The date is stamped and the date view refreshed on every step; from 0 the loop
                // makes 100 such writes over roughly one second of 10 ms steps.
                blackPantherActivity.sessionStore.updateDate("date_tv");
                blackPantherActivity.refreshDateView(this.activity.sessionStore.getDate("date_tv").isEmpty(), "date_tv", false);
                this.activity.tvHandler.postDelayed(this, 10L);
                return;
            }
            case 1: {
                int progress = blackPantherActivity.moviesProgress;
                if (progress >= 100) return;
                blackPantherActivity.moviesProgress = ++progress;
                blackPantherActivity.moviesProgressBar.setProgress(progress);
                if (blackPantherActivity.moviesProgress == 99) {
                    blackPantherActivity.findViewById(2131428519).setVisibility(8);
                    this.activity.moviesProgressBar.setVisibility(8);
                }
                // Movies mirrors the TV branch with moviesProgress, moviesProgressBar,
                // moviesHandler and date_movies, and has only one view besides the bar.
                blackPantherActivity.sessionStore.updateDate("date_movies");
                blackPantherActivity.refreshDateView(this.activity.sessionStore.getDate("date_movies").isEmpty(), "date_movies", false);
                this.activity.moviesHandler.postDelayed(this, 10L);
                return;
            }
            default: {
                // Any mode other than 0 or 1 lands here and uses the series fields and
                // date_series.
                int progress = blackPantherActivity.seriesProgress;
                if (progress >= 100) return;
                blackPantherActivity.seriesProgress = ++progress;
                blackPantherActivity.seriesProgressBar.setProgress(progress);
                if (blackPantherActivity.seriesProgress == 99) {
                    blackPantherActivity.findViewById(2131428528).setVisibility(8);
                    this.activity.seriesProgressBar.setVisibility(8);
                }
                blackPantherActivity.sessionStore.updateDate("date_series");
                blackPantherActivity.refreshDateView(this.activity.sessionStore.getDate("date_series").isEmpty(), "date_series", false);
                this.activity.seriesHandler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
