// Stand-in for Media3's playback session descriptor: one playlist item instance being played.
package analytics;

import media.MediaTimeline;
import source.PeriodId;

public final class SessionInfo {
    public final String sessionId;
    public final PeriodId periodId;
    // Set once an event has happened in this session
    public boolean created;

    public SessionInfo(String sessionId, PeriodId periodId) {
        this.sessionId = sessionId;
        this.periodId = periodId;
    }

    /** Only the new timeline decides: the session's period must still be in it. */
    public boolean resolvesTo(MediaTimeline previous, MediaTimeline current) {
        return current != null && current.periodUids.contains(periodId.periodUid);
    }

    /** A later playlist item instance has started. */
    public boolean isFinishedAt(EventStamp stamp) {
        return stamp.periodId != null && stamp.periodId.windowSequenceNumber > periodId.windowSequenceNumber;
    }
}
