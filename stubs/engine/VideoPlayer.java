// Stand-in for the player engine's player interface, as the episodes track button sees it.
package engine;

import java.util.List;

import playback.PlaybackSession;

public interface VideoPlayer extends PlaybackSession {
    boolean hasMedia();

    List<String> getTrackInfo();
}
