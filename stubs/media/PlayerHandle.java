// Stand-in for Media3's Player as the playback metrics read it.
package media;

public interface PlayerHandle {
    TrackInfo getTrackInfo();

    // 1 idle, 2 buffering, 3 ready, 4 ended
    int getPlaybackState();

    // null while there is no error
    Object getPlayerError();

    boolean getPlayWhenReady();

    // 0 when playback is not suppressed
    int getSuppressionReason();
}
