// Stand-in for Media3's ListenerSet "iteration finished" event: one batch of player events.
package mediautil;

import media.EventFlags;

public interface EventsFinishedListener {
    void onPlaybackEvents(Object listener, EventFlags flags);
}
