package solrovex.player.activity;

import android.view.View;

import app.activity.listeners.PlaylistMovieClickListener;
import app.activity.listeners.PlaylistMovieRunnable;

/**
 * The playlist's movies: the channels screen with the movies' catalogue kind, listeners and steps.
 */
public class PlaylistMovieActivity extends PlaylistLiveTvActivity {
    @Override
    int kind() {
        return 5;
    }

    @Override
    View.OnClickListener click(int mode) {
        return new PlaylistMovieClickListener(this, mode);
    }

    @Override
    Runnable step(int mode) {
        return new PlaylistMovieRunnable(this, mode);
    }
}
