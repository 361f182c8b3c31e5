// Stand-in for android-youtube-player's YouTubePlayerUtils.loadOrCueVideo.
package youtubeutils;

import youtubeapi.YouTubePlayerHandle;

public final class YouTubeLoader {
    private YouTubeLoader() {
    }

    /** Starts the video only on a resumed screen; otherwise it is only cued, to start on a tap. */
    public static void loadOrCueVideo(YouTubePlayerHandle player, boolean canLoad, String videoId, float startSeconds) {
        if (canLoad) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
