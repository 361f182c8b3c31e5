// Stand-in for Media3's video frame-release display helper: registers for display changes.
package playback;

import video.DisplayHolder;

public interface Listener {
    void register(DisplayHolder holder);
}
