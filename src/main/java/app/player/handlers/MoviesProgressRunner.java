/*
 * Animates OneUIActivity's movies progress bar one step per run, re-posting itself on the
 * activity's moviesHandler, which it reaches through the owning MoviesSyncCallback. Each step
 * reads and writes the activity's moviesProgress, the count shared with any other runner on that
 * handler.
 */
package app.player.handlers;

import solrovex.player.activity.ui.OneUIActivity;

public final class MoviesProgressRunner implements Runnable {
    public final int mode;
    public final MoviesSyncCallback owner;

    public MoviesProgressRunner(MoviesSyncCallback moviesSyncCallback, int n6) {
        this.mode = n6;
        this.owner = moviesSyncCallback;
    }

    // Mode 0 fills the bar up to half while loading; any other mode completes it and hides it.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MoviesSyncCallback moviesSyncCallback = this.owner;
                OneUIActivity oneUIActivity = moviesSyncCallback.activity;
                int n7 = oneUIActivity.moviesProgress;
                // The loading run stops at 50 and never fills the bar past half; only a completing
                // runner, posted after a successful sync, takes it further.
                if (n7 >= 50) return;
                oneUIActivity.moviesProgress = ++n7;
                oneUIActivity.moviesProgressBar.setProgress(n7);
                this.owner.activity.moviesHandler.postDelayed(this, 20L);
                return;
            }
            default: {
                MoviesSyncCallback moviesSyncCallback = this.owner;
                OneUIActivity oneUIActivity = moviesSyncCallback.activity;
                int n6 = oneUIActivity.moviesProgress;
                if (n6 >= 100) return;
                oneUIActivity.moviesProgress = ++n6;
                oneUIActivity.moviesProgressBar.setProgress(n6);
                OneUIActivity current = moviesSyncCallback.activity;
                // Visibility 8 is set only on the step that reaches exactly 99, and the next step
                // reaches 100, which stops re-posting. From 50 that is 50 steps of 10 ms, about
                // half a second.
                if (current.moviesProgress == 99) {
                    current.findViewById(2131428519).setVisibility(8);
                    this.owner.activity.moviesProgressBar.setVisibility(8);
                }
                this.owner.activity.moviesHandler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
