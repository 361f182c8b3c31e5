/*
 * Animates the live TV progress bar of a BlackPantherActivity by raising the activity's tvProgress
 * counter one step per run and reposting itself on tvHandler. Selector 0 is the first phase: it
 * climbs to 50 at 20 ms per step and then stops posting. Any other value is the finishing phase:
 * it climbs to 100 at 10 ms per step and hides the TV progress views once the counter reaches 99.
 * Both phases share the one counter, so the finishing phase resumes from wherever the first one
 * stopped.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.BlackPantherActivity;

public final class ActivationProgressTicker implements Runnable {

    /**
     * Callback whose activity holds the counter, the bar, the views and the handler this ticker
     * uses.
     */
    public final ActivationCallback owner;
    public final int selector;

    public ActivationProgressTicker(ActivationCallback activationCallback, int i) {
        this.selector = i;
        this.owner = activationCallback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                ActivationCallback activationCallback = this.owner;
                BlackPantherActivity blackPantherActivity = activationCallback.activity;
                int progress = blackPantherActivity.tvProgress;
                // The chain ends simply by not reposting; starting from 0 it runs 50 steps, about
                // one second.
                if (progress < 50) {
                    int progress2 = progress + 1;
                    blackPantherActivity.tvProgress = progress2;
                    blackPantherActivity.tvProgressBar.setProgress(progress2);
                    activationCallback.activity.tvHandler.postDelayed(this, 20);
                    return;
                }
                return;
            default:
                ActivationCallback activationCallback2 = this.owner;
                BlackPantherActivity blackPantherActivity2 = activationCallback2.activity;
                int progress3 = blackPantherActivity2.tvProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    blackPantherActivity2.tvProgress = progress4;
                    blackPantherActivity2.tvProgressBar.setProgress(progress4);
                    BlackPantherActivity blackPantherActivity3 = activationCallback2.activity;
                    // The views are hidden only when a step lands exactly on 99. A phase that
                    // starts at 99 goes straight to 100 and leaves them shown.
                    if (blackPantherActivity3.tvProgress == 99) {
                        blackPantherActivity3.findViewById(R.id.progress_live_tv).setVisibility(8);
                        activationCallback2.activity.findViewById(R.id.progress_live_tv_message).setVisibility(8);
                        activationCallback2.activity.findViewById(R.id.imgView_preloader_e).setVisibility(8);
                        activationCallback2.activity.findViewById(R.id.progress_live_categories).setVisibility(8);
                        activationCallback2.activity.tvProgressBar.setVisibility(8);
                    }
                    // Reposting this same instance continues the chain until the counter reaches
                    // 100; from 50 that is 50 steps of 10 ms.
                    activationCallback2.activity.tvHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
