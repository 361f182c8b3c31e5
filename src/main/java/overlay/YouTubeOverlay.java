package overlay;

import android.view.View;
import android.widget.ImageView;

import app.activity.listeners.ViewClickListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import solrovex.player.R;

import youtube.PlayerState;
import youtube.YouTubeListenerBase;

import youtubeapi.YouTubePlayerHandle;

/**
 * The trailer screen's own play/pause control over the YouTube view. It keeps the player's last
 * state, which the play/pause click reads to choose between pausing and playing.
 */
public final class YouTubeOverlay extends YouTubeListenerBase {
    public final View ui;
    public final YouTubePlayerHandle player;
    public final YouTubePlayerView view;
    public PlayerState playerState = PlayerState.UNKNOWN;

    public YouTubeOverlay(View ui, YouTubePlayerHandle player, YouTubePlayerView view) {
        this.ui = ui;
        this.player = player;
        this.view = view;
        ImageView playPause = ui.findViewById(R.id.btnPlayPause);
        // 99 is no kind of its own, so the click takes ViewClickListener's YouTube branch.
        playPause.setOnClickListener(new ViewClickListener(this, 99, playPause));
    }

    @Override
    public void onStateChange(YouTubePlayerHandle player, PlayerState state) {
        playerState = state;
    }
}
