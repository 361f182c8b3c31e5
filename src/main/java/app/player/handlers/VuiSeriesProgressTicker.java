/*
 * Animates the series progress bar of the VUIActivity held by a VuiActivationCallback, raising
 * seriesProgress by one per run and reposting itself on seriesHandler. Selector 0 climbs to 50 at
 * 20 ms per step and stops. Any other value climbs to 100 at 10 ms per step and hides the series
 * progress views at 99, resuming from whatever count the first phase reached.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;

public final class VuiSeriesProgressTicker implements Runnable {

    public final VuiActivationCallback owner;
    public final int selector;

    public VuiSeriesProgressTicker(VuiActivationCallback vuiActivationCallback, int i) {
        this.selector = i;
        this.owner = vuiActivationCallback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                VuiActivationCallback vuiActivationCallback = this.owner;
                VUIActivity vUIActivity = vuiActivationCallback.activity;
                int progress = vUIActivity.seriesProgress;
                // The chain ends by not reposting; from 0 that is 50 steps, about one second.
                if (progress < 50) {
                    int progress2 = progress + 1;
                    vUIActivity.seriesProgress = progress2;
                    vUIActivity.seriesProgressBar.setProgress(progress2);
                    vuiActivationCallback.activity.seriesHandler.postDelayed(this, 20);
                    return;
                }
                return;
            default:
                VuiActivationCallback vuiActivationCallback2 = this.owner;
                VUIActivity vUIActivity2 = vuiActivationCallback2.activity;
                int progress3 = vUIActivity2.seriesProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    vUIActivity2.seriesProgress = progress4;
                    vUIActivity2.seriesProgressBar.setProgress(progress4);
                    VUIActivity vUIActivity3 = vuiActivationCallback2.activity;
                    // The views are hidden only when a step lands exactly on 99, so a counter
                    // already at 99 leaves them visible.
                    if (vUIActivity3.seriesProgress == 99) {
                        vUIActivity3.findViewById(R.id.progress_live_series).setVisibility(8);
                        vuiActivationCallback2.activity.seriesProgressBar.setVisibility(8);
                    }
                    // The same instance is reposted after 10 ms until the counter reaches 100.
                    vuiActivationCallback2.activity.seriesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
