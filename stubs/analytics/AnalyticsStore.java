// Stand-in for the Firebase Analytics connector: its subscribers by origin (values are
// eventfilter.EventHolder).
package analytics;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsStore {
    public final ConcurrentHashMap subscribers = new ConcurrentHashMap();
}
