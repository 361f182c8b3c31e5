// Stand-in for android-youtube-player's AbstractYouTubePlayerListener: every event is a no-op
// unless overridden.
package youtube;

import youtubeapi.YouTubePlayerHandle;

public abstract class YouTubeListenerBase {
    public void onReady(YouTubePlayerHandle player) {
    }

    public void onStateChange(YouTubePlayerHandle player, PlayerState state) {
    }
}
