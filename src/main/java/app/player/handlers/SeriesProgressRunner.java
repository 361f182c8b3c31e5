/*
 * Animates OneUIActivity's series progress bar step by step, reaching the activity through the
 * owning SeriesTvSyncCallback and re-posting itself on seriesHandler. The count it advances is the
 * activity's seriesProgress, which SeriesTvSyncCallback resets to 0 before posting the loading
 * runner.
 */
package app.player.handlers;

import solrovex.player.activity.ui.OneUIActivity;

public final class SeriesProgressRunner implements Runnable {
    public final int mode;
    public final SeriesTvSyncCallback owner;

    public SeriesProgressRunner(SeriesTvSyncCallback seriesTvSyncCallback, int n6) {
        this.mode = n6;
        this.owner = seriesTvSyncCallback;
    }

    // Mode 0 fills the bar up to half while loading; any other mode completes it and hides it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SeriesTvSyncCallback seriesTvSyncCallback = this.owner;
                OneUIActivity oneUIActivity = seriesTvSyncCallback.activity;
                int n7 = oneUIActivity.seriesProgress;
                // Loading mode climbs by 1 every 20 ms and stops re-posting at 50, about one
                // second from 0, so it never fills the bar past half.
                if (n7 >= 50) return;
                oneUIActivity.seriesProgress = ++n7;
                oneUIActivity.seriesProgressBar.setProgress(n7);
                this.owner.activity.seriesHandler.postDelayed(this, 20L);
                return;
            }
            default: {
                SeriesTvSyncCallback seriesTvSyncCallback = this.owner;
                OneUIActivity oneUIActivity = seriesTvSyncCallback.activity;
                int n6 = oneUIActivity.seriesProgress;
                if (n6 >= 100) return;
                oneUIActivity.seriesProgress = ++n6;
                oneUIActivity.seriesProgressBar.setProgress(n6);
                OneUIActivity current = seriesTvSyncCallback.activity;
                // The views get visibility 8 only on the step landing on exactly 99; one more step
                // reaches 100 and the runner ends. A count already at 100 ends it at once without
                // touching the views.
                if (current.seriesProgress == 99) {
                    current.findViewById(2131428528).setVisibility(8);
                    this.owner.activity.seriesProgressBar.setVisibility(8);
                }
                this.owner.activity.seriesHandler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
