// Stand-in for the Firebase Analytics connector's handle for a subscriber's event names.
package analytics;

import java.util.HashSet;

public interface AppMeasurementListener {
    void filterKeywords(HashSet names);
}
