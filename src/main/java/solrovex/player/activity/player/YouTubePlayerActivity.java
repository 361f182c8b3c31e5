package solrovex.player.activity.player;

import android.os.Bundle;

import androidx.lifecycle.m_2;

import app.player.callback.YouTubeReadyListener;
import base.ActivityHost;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import solrovex.player.R;

// Plays a movie's trailer; stream_id is the YouTube video id.
public class YouTubePlayerActivity extends ActivityHost {
    public YouTubePlayerView playerView;
    // The screen's lifecycle state: the trailer starts by itself only on a resumed screen.
    public androidx.lifecycle.t_2 C = new androidx.lifecycle.t_2();

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        playerView = new YouTubePlayerView(this);
        setContentView(playerView);
        playerView.initialize(new YouTubeReadyListener(this, playerView.inflateCustomPlayerUi(R.layout.youtube_controls), getIntent().getStringExtra("stream_id")));
    }

    @Override
    protected void onResume() {
        super.onResume();
        C.c = m_2.RESUMED;
    }

    @Override
    protected void onPause() {
        super.onPause();
        C.c = m_2.STARTED;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        C.c = m_2.DESTROYED;
        playerView.release();
    }
}
