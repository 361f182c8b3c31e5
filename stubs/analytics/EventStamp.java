// Stand-in for Media3's AnalyticsListener.EventTime: the timeline and period an event belongs to.
package analytics;

import media.MediaTimeline;
import source.PeriodId;

public final class EventStamp {
    public final MediaTimeline timeline;
    // null when the event belongs to no period
    public final PeriodId periodId;

    public EventStamp(MediaTimeline timeline, PeriodId periodId) {
        this.timeline = timeline;
        this.periodId = periodId;
    }
}
