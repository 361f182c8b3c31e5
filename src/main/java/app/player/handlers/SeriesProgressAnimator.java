/*
 * Drives MovieUIActivity's series progress for ResultCallback by reposting itself on seriesHandler
 * and stepping the shared seriesProgressValue by one. Mode 0 creeps toward 50 every 20 ms while
 * loading. Any other mode runs on to 100 every 10 ms, starting from wherever mode 0 stopped.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.R;

public final class SeriesProgressAnimator implements Runnable {

    public final int mode;
    public final ResultCallback parent;

    public SeriesProgressAnimator(ResultCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    public final void run() {
        switch(mode) {
            case 0 -> {
                // Stops reposting at 50, e.g. 50 ticks from 0, about one second.
                if (parent.activity.seriesProgressValue < 50) {
                    parent.activity.seriesProgressValue = parent.activity.seriesProgressValue + 1;
                    parent.activity.seriesProgress.setProgress(parent.activity.seriesProgressValue);
                    parent.activity.seriesHandler.postDelayed(this, 20);
                }
            }
            default -> {
                // Starting from 30, for example, it takes 70 more ticks to reach 100.
                if (parent.activity.seriesProgressValue < 100) {
                    parent.activity.seriesProgressValue = parent.activity.seriesProgressValue + 1;
                    parent.activity.seriesProgress.setProgress(parent.activity.seriesProgressValue);
                    // Series views hide at 99; the next tick reaches 100 and then nothing is
                    // reposted.
                    if (parent.activity.seriesProgressValue == 99) {
                        parent.activity.findViewById(R.id.layLoadingSeriesFeatures).setVisibility(View.GONE);
                        parent.activity.seriesProgress.setVisibility(View.GONE);
                    }
                    parent.activity.seriesHandler.postDelayed(this, 10);
                } 
            }
        }
        
    }
}
