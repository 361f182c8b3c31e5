/*
 * Single no-argument callback, onReload, with its behaviour left to implementers.
 */
package callbacks;

public interface ScrollStateListener {
    void onReload();
}
