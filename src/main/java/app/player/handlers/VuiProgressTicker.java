/*
 * A single ticker that animates one of three progress bars of a VUIActivity up to 100, chosen by
 * selector: 0 for live TV, 1 for movies and any other value for series. Each run raises that
 * section's counter by one and shows it on the bar. It hides the section's progress views when the
 * counter reaches 99, saves the section's sync date, updates its sync state and reposts itself
 * after 10 ms on the section's handler. It has no stop at 50 and holds the activity directly.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;

public final class VuiProgressTicker implements Runnable {

    public final VUIActivity activity;
    /**
     * Picks the section; only 0 and 1 are matched, and other values mean series.
     */
    public final int selector;

    public VuiProgressTicker(VUIActivity vUIActivity, int i) {
        this.selector = i;
        this.activity = vUIActivity;
    }

    @Override
    public final void run() {
        VUIActivity vUIActivity = this.activity;
        switch (selector) {
            case 0:
                int progress = vUIActivity.tvProgress;
                // At 100 nothing is posted and the chain ends; from 0 that is 100 steps of 10 ms,
                // about one second.
                if (progress < 100) {
                    int progress2 = progress + 1;
                    vUIActivity.tvProgress = progress2;
                    vUIActivity.tvProgressBar.setProgress(progress2);
                    // The views are hidden only when a step lands exactly on 99, so a counter
                    // starting at 99 reaches 100 with the views still shown.
                    if (vUIActivity.tvProgress == 99) {
                        vUIActivity.findViewById(R.id.progress_live_tv).setVisibility(8);
                        vUIActivity.findViewById(R.id.progress_live_tv_message).setVisibility(8);
                        vUIActivity.findViewById(R.id.imgView_preloader_e).setVisibility(8);
                        vUIActivity.findViewById(R.id.progress_live_categories).setVisibility(8);
                        vUIActivity.tvProgressBar.setVisibility(8);
                    }
                    // The date is saved and the sync state refreshed on every step, so a run from
                    // 0 does this 100 times, not once.
                    vUIActivity.sessionStore.saveDate("date_tv");
                    vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_tv").isEmpty(), "date_tv", false);
                    vUIActivity.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
            case 1:
                int progress3 = vUIActivity.moviesProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    vUIActivity.moviesProgress = progress4;
                    vUIActivity.moviesProgressBar.setProgress(progress4);
                    if (vUIActivity.moviesProgress == 99) {
                        vUIActivity.findViewById(R.id.progress_movies_others).setVisibility(8);
                        vUIActivity.moviesProgressBar.setVisibility(8);
                    }
                    vUIActivity.sessionStore.saveDate("date_movies");
                    vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_movies").isEmpty(), "date_movies", false);
                    vUIActivity.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            default:
                int progress5 = vUIActivity.seriesProgress;
                if (progress5 < 100) {
                    int progress6 = progress5 + 1;
                    vUIActivity.seriesProgress = progress6;
                    vUIActivity.seriesProgressBar.setProgress(progress6);
                    if (vUIActivity.seriesProgress == 99) {
                        vUIActivity.findViewById(R.id.progress_live_series).setVisibility(8);
                        vUIActivity.seriesProgressBar.setVisibility(8);
                    }
                    vUIActivity.sessionStore.saveDate("date_series");
                    vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_series").isEmpty(), "date_series", false);
                    vUIActivity.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
