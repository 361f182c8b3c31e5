/*
 * Advances MovieUIActivity's movies progress bar one step per tick by reposting itself on
 * moviesHandler. Mode 0 creeps toward 50 every 20 ms while a load runs. Mode 1 runs on to 100
 * every 10 ms after a successful result. Both modes read and write the shared
 * activity.moviesProgressValue, so mode 1 picks up wherever mode 0 stopped.
 */
package app.player.handlers;

import android.view.View;

import solrovex.player.R;

public final class MoviesProgressAnimator implements Runnable {

    public final int mode;
    public final MoviesResultCallback parent;

    public MoviesProgressAnimator(final MoviesResultCallback parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    public final void run() {
        switch(mode) {
            case 0 -> {
                // Reposting ends once the value reaches 50; from 0 this takes 50 ticks, about one
                // second at 20 ms each.
                if (parent.activity.moviesProgressValue < 50) {
                    parent.activity.moviesProgressValue = parent.activity.moviesProgressValue + 1;
                    parent.activity.moviesProgress.setProgress(parent.activity.moviesProgressValue);
                    parent.activity.moviesHandler.postDelayed(this, 20);
                }
            } 
            default -> {
                // Continuing from the shared value, e.g. 37 needs 63 more ticks to reach 100.
                if (parent.activity.moviesProgressValue < 100) {
                    parent.activity.moviesProgressValue = parent.activity.moviesProgressValue + 1;
                    parent.activity.moviesProgress.setProgress(parent.activity.moviesProgressValue);
                    // The loading views hide at 99; one more tick still moves the value to 100,
                    // and then nothing is reposted.
                    if (parent.activity.moviesProgressValue  == 99){
                        parent.activity.findViewById(R.id.layLoadingMoviesFeatures).setVisibility(View.GONE);
                        parent.activity.moviesProgress.setVisibility(View.GONE); 
                    }
                    parent.activity.moviesHandler.postDelayed(this, 10);
                }
            }
        }
        
    }
}
