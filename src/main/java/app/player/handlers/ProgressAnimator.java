/*
 * Drives MovieUIActivity's live-TV progress for ResultCallback by reposting itself on liveHandler
 * and stepping the shared liveProgressValue by one. Mode 0 creeps toward 50 every 20 ms while a
 * load runs. Any other mode runs on to 100 every 10 ms, starting from wherever mode 0 stopped.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.R;

public final class ProgressAnimator implements Runnable {

    public final int mode;
    public final ResultCallback parent;

    public ProgressAnimator(ResultCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    public final void run() {
        switch(mode) {
            case 0 -> {
                // Stops reposting at 50, e.g. 50 ticks from 0, about one second.
                if (parent.activity.liveProgressValue < 50) {
                    parent.activity.liveProgressValue = parent.activity.liveProgressValue + 1;
                    parent.activity.liveProgress.setProgress(parent.activity.liveProgressValue);
                    parent.activity.liveHandler.postDelayed(this, 20);
                }
            }
            default -> {
                if (parent.activity.liveProgressValue < 100) {
                    parent.activity.liveProgressValue = parent.activity.liveProgressValue + 1;
                    parent.activity.liveProgress.setProgress(parent.activity.liveProgressValue);
                    // At 99 the four live loading layouts and the bar are hidden; one more tick
                    // reaches 100 and then stops.
                    if (parent.activity.liveProgressValue == 99) {
                        parent.activity.findViewById(R.id.layLoadingFeatures).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.layLoadingProgress).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.layLoadingAni).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.tvLoadingPercentage).setVisibility(View.GONE);
                        parent.activity.liveProgress.setVisibility(View.GONE);
                    }
                    parent.activity.liveHandler.postDelayed(this, 10);
                }
            } 
        }
        
    }
}
