/*
 * Panel movie player: builds the movie URL from the saved account and the stream_id and container
 * extras. It starts at the position saved under movie_seek for that id and title, and onPause
 * writes the position back to the same key.
 */
package solrovex.player.activity.player;

import android.os.Bundle;

import app.player.callback.MoviePlayerClickListener;
import app.player.callback.MovieResizeListener;
import session.SessionStore;
import solrovex.player.R;
import utils.AppUtils;

// Plays a panel movie from where it was left (movie_seek, keyed by stream_id and movie_name).
public class PlayerMovieActivity extends PlayerScreen {
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
    public String movieId;
    public String movieTitle;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        isTvDevice = AppUtils.isTvDevice(this);
        player = open(R.layout.activity_player, 4);
        movieId = getIntent().getStringExtra("stream_id");
        movieTitle = getIntent().getStringExtra("movie_name");
        setTitleText(movieTitle);
        click(R.id.btn_tracks, new MoviePlayerClickListener(this, 0));
        click(R.id.btn_close, new MoviePlayerClickListener(this, 1));
        resizeCycle(new MovieResizeListener(this, 0), new MovieResizeListener(this, 1), new MovieResizeListener(this, 2));
        SessionStore account = new SessionStore(this);
        // With id 42 and container mkv this gives server URL + "movie/" + user + "/" + password +
        // "/42.mkv"; the server URL must end in a slash for the path to join.
        String url = account.getServerUrl() + "movie/" + account.getUsername() + "/" + account.getPassword() + "/" + movieId + "." + getIntent().getStringExtra("container");
        play(url, database.getSeekPosition("movie_seek", movieId, movieTitle));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved only when the position is above 0 and playback has not ended.
        keepPosition("movie_seek", movieId, movieTitle);
    }
}
