// Stand-in for Media3's video frame-release helper as a display listener: keeps the vsync period
// of the current display.
package video;

import android.view.Display;

public final class DisplayHolder {
    // -1 while unknown
    public long vsyncDurationNs = -1;

    public void onDisplayChanged(Display display) {
        if (display == null || display.getRefreshRate() <= 0) {
            vsyncDurationNs = -1;
            return;
        }
        vsyncDurationNs = (long) (1_000_000_000d / display.getRefreshRate());
    }
}
