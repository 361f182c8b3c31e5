// Stand-in for Media3's MediaClock: playback position and speed.
package media;

public interface MediaClock {
    void setPlaybackParameters(PlaybackSpeed parameters);

    PlaybackSpeed getPlaybackParameters();

    // Whether silence was skipped since the last call
    boolean hasSkippedSilenceSinceLastCall();

    long getPositionUs();
}
