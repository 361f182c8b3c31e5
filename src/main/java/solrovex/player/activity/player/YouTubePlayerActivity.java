package solrovex.player.activity.player;

import base.ActivityHost;

public class YouTubePlayerActivity extends ActivityHost {
    public com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView playerView;
    public androidx.lifecycle.t_2 C = new androidx.lifecycle.t_2();
}
