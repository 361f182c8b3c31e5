// Stand-in for android-youtube-player's YouTubePlayer interface (the calls made through it).
package youtubeapi;

public interface YouTubePlayerHandle {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
