// Stand-in for Media3's Timeline: the periods being played (by uid) and the media duration.
package media;

import java.util.List;

public final class MediaTimeline {
    public final List<Object> periodUids;
    // -1 when unknown
    public final long durationMs;

    public MediaTimeline(List<Object> periodUids, long durationMs) {
        this.periodUids = periodUids;
        this.durationMs = durationMs;
    }
}
