/*
 * Trailer screen that uses the YouTube player library's YouTubePlayerView as its whole content. It
 * keeps its own LifecycleRegistry, moving it to RESUMED, STARTED and DESTROYED from the activity
 * callbacks.
 */
package solrovex.player.activity.player;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import app.player.callback.YouTubeReadyListener;
import base.ActivityHost;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import solrovex.player.R;

// Plays a movie's trailer; stream_id is the YouTube video id.
public class YouTubePlayerActivity extends ActivityHost implements LifecycleOwner {
    public YouTubePlayerView playerView;
    // The screen's lifecycle state: the trailer starts by itself only on a resumed screen.
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        // The ready listener receives the inflated custom controls view and the stream_id extra as
        // the video id.
        playerView.initialize(new YouTubeReadyListener(this, playerView.inflateCustomPlayerUi(R.layout.youtube_controls), getIntent().getStringExtra("stream_id")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.markState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing steps the state back to STARTED rather than further down.
        lifecycle.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lifecycle.markState(Lifecycle.State.DESTROYED);
        // The state is marked DESTROYED before the view is released.
        playerView.release();
    }
}
