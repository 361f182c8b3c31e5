// Stand-in for Media3's DefaultAnalyticsCollector: the latest event stamp of each event type.
package analytics;

import android.util.SparseArray;

public final class AnalyticsHub {
    public final SparseArray eventTimes = new SparseArray();
}
