/*
 * Single no-argument callback, onRefresh, whose effect is left to implementers.
 */
package callback;

public interface LoadStateListener {
    void onRefresh();
}
