/*
 * Callback pair: an empty-state call and delivery of a list of loaded entries.
 */
package callbacks;

import java.util.ArrayList;

public interface Observer {
    void showEmptyState();
    void onEpgLoaded(ArrayList entries);
}
