/*
 * Callback pair: an empty-state call and a series list delivered with a success flag.
 */
package callbacks;

import java.util.ArrayList;

public interface ListListener {
    void showEmptyState();
    void onSeriesLoaded(ArrayList items, boolean success);
}
