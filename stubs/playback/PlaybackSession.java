// Stand-in for the player engine's player interface, as the countdown timer sees it.
package playback;

public interface PlaybackSession {
    boolean isPlaying();
}
