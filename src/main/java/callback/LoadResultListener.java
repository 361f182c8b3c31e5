/*
 * Callback pair: a no-argument start notice and a result made of a status string and an item list.
 */
package callback;

import java.util.ArrayList;

public interface LoadResultListener {
    void onLoadStarted();
    void onLoaded(String status, ArrayList items);
}
