/*
 * Callback pair: an empty-state call and a response made of a status string and items.
 */
package callbacks;

import java.util.ArrayList;

public interface LoadResultListener {
    void showEmptyState();
    void handleResponse(String status, ArrayList items);
}
