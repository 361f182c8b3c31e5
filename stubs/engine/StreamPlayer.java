// Stand-in for the player engine's player interface, as the live play/pause button sees it.
package engine;

import playback.PlaybackSession;

public interface StreamPlayer extends PlaybackSession {
    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();
}
