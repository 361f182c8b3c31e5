/*
 * Animates the movies progress bar of the VUIActivity held by a VuiMovieActivationCallback,
 * raising the activity's moviesProgress by one per run and reposting itself on moviesHandler.
 * Selector 0 climbs to 50 at 20 ms per step and stops. Any other value climbs to 100 at 10 ms per
 * step and hides the movies progress views at 99, continuing from the count the first phase
 * reached.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;

public final class VuiMovieProgressTicker implements Runnable {

    public final VuiMovieActivationCallback owner;
    public final int selector;

    public VuiMovieProgressTicker(VuiMovieActivationCallback vuiMovieActivationCallback, int i) {
        this.selector = i;
        this.owner = vuiMovieActivationCallback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                VuiMovieActivationCallback vuiMovieActivationCallback = this.owner;
                VUIActivity vUIActivity = vuiMovieActivationCallback.activity;
                int progress = vUIActivity.moviesProgress;
                // The chain ends by not reposting; from 0 it takes 50 steps, about one second.
                if (progress < 50) {
                    int progress2 = progress + 1;
                    vUIActivity.moviesProgress = progress2;
                    vUIActivity.moviesProgressBar.setProgress(progress2);
                    vuiMovieActivationCallback.activity.moviesHandler.postDelayed(this, 20);
                    return;
                }
                return;
            default:
                VuiMovieActivationCallback vuiMovieActivationCallback2 = this.owner;
                VUIActivity vUIActivity2 = vuiMovieActivationCallback2.activity;
                int progress3 = vUIActivity2.moviesProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    vUIActivity2.moviesProgress = progress4;
                    vUIActivity2.moviesProgressBar.setProgress(progress4);
                    VUIActivity vUIActivity3 = vuiMovieActivationCallback2.activity;
                    // The views are hidden only when a step lands exactly on 99. A phase that
                    // starts at 99 goes straight to 100 and leaves them shown.
                    if (vUIActivity3.moviesProgress == 99) {
                        vUIActivity3.findViewById(R.id.progress_movies_others).setVisibility(8);
                        vuiMovieActivationCallback2.activity.moviesProgressBar.setVisibility(8);
                    }
                    // The same instance is reposted after 10 ms until the counter reaches 100.
                    vuiMovieActivationCallback2.activity.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
