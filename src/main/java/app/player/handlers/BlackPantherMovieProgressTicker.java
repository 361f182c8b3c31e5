/*
 * Animates the movies progress bar of the BlackPantherActivity held by a BlackPantherSyncCallback,
 * raising the activity's moviesProgress counter one step per run and reposting itself on
 * moviesHandler. Selector 0 climbs to 50 at 20 ms per step and stops. Any other value climbs to
 * 100 at 10 ms per step and hides the movies progress views at 99, continuing from the count the
 * first phase left.
 */
package app.player.handlers;

import solrovex.player.R;
import solrovex.player.activity.ui.BlackPantherActivity;

public final class BlackPantherMovieProgressTicker implements Runnable {

    public final BlackPantherSyncCallback owner;
    public final int selector;

    public BlackPantherMovieProgressTicker(BlackPantherSyncCallback blackPantherSyncCallback, int i) {
        this.selector = i;
        this.owner = blackPantherSyncCallback;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                BlackPantherSyncCallback blackPantherSyncCallback = this.owner;
                BlackPantherActivity blackPantherActivity = blackPantherSyncCallback.activity;
                int progress = blackPantherActivity.moviesProgress;
                // At 50 or above nothing is posted, so the chain ends; from 0 this takes 50 steps,
                // about one second.
                if (progress < 50) {
                    int progress2 = progress + 1;
                    blackPantherActivity.moviesProgress = progress2;
                    blackPantherActivity.moviesProgressBar.setProgress(progress2);
                    blackPantherSyncCallback.activity.moviesHandler.postDelayed(this, 20);
                    return;
                }
                return;
            default:
                BlackPantherSyncCallback blackPantherSyncCallback2 = this.owner;
                BlackPantherActivity blackPantherActivity2 = blackPantherSyncCallback2.activity;
                int progress3 = blackPantherActivity2.moviesProgress;
                if (progress3 < 100) {
                    int progress4 = progress3 + 1;
                    blackPantherActivity2.moviesProgress = progress4;
                    blackPantherActivity2.moviesProgressBar.setProgress(progress4);
                    BlackPantherActivity blackPantherActivity3 = blackPantherSyncCallback2.activity;
                    // Hiding depends on a step landing exactly on 99, so a counter already at 99
                    // when this phase starts leaves the views visible.
                    if (blackPantherActivity3.moviesProgress == 99) {
                        blackPantherActivity3.findViewById(R.id.progress_movies_others).setVisibility(8);
                        blackPantherSyncCallback2.activity.moviesProgressBar.setVisibility(8);
                    }
                    // The same instance is reposted after 10 ms until the counter reaches 100.
                    blackPantherSyncCallback2.activity.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
        }
    }
}
