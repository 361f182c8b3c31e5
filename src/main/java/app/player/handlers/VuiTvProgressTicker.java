/*
 * Animates the live TV progress bar of the VUIActivity held by a VuiActivationCallback, raising
 * tvProgress by one per run and reposting itself on tvHandler. Selector 0 climbs to 50 at 20 ms
 * per step and stops. Any other value climbs to 100 at 10 ms per step and hides the live TV
 * progress views at 99. Both phases share the one counter, so the second resumes where the first
 * stopped.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;

public final class VuiTvProgressTicker implements Runnable {

    public final VuiActivationCallback owner;
    public final int selector;

    public VuiTvProgressTicker(VuiActivationCallback vuiActivationCallback, int i) {
        this.selector = i;
        this.owner = vuiActivationCallback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                VuiActivationCallback vuiActivationCallback = this.owner;
                VUIActivity vUIActivity = vuiActivationCallback.activity;
                int progress = vUIActivity.tvProgress;
                // The chain ends by not reposting; from 0 that is 50 steps of 20 ms, about one
                // second.
                if (progress < 50) {
                    int progress2 = progress + 1;
                    vUIActivity.tvProgress = progress2;
                    vUIActivity.tvProgressBar.setProgress(progress2);
                    vuiActivationCallback.activity.tvHandler.postDelayed(this, 20);
                    return;
                }
                return;
            default:
                VuiActivationCallback vuiActivationCallback2 = this.owner;
                VUIActivity vUIActivity2 = vuiActivationCallback2.activity;
                int progress3 = vUIActivity2.tvProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    vUIActivity2.tvProgress = progress4;
                    vUIActivity2.tvProgressBar.setProgress(progress4);
                    VUIActivity vUIActivity3 = vuiActivationCallback2.activity;
                    // The views are hidden only when a step lands exactly on 99. A phase that
                    // starts at 99 goes straight to 100 and leaves them shown.
                    if (vUIActivity3.tvProgress == 99) {
                        vUIActivity3.findViewById(R.id.progress_live_tv).setVisibility(8);
                        vuiActivationCallback2.activity.findViewById(R.id.progress_live_tv_message).setVisibility(8);
                        vuiActivationCallback2.activity.findViewById(R.id.imgView_preloader_e).setVisibility(8);
                        vuiActivationCallback2.activity.findViewById(R.id.progress_live_categories).setVisibility(8);
                        vuiActivationCallback2.activity.tvProgressBar.setVisibility(8);
                    }
                    // Reposts this same instance after 10 ms, so the chain needs no new objects
                    // and stops only when the counter reaches 100.
                    vuiActivationCallback2.activity.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
