/*
 * Callback with one no-argument method, signalled when a timer finishes.
 */
package timer;

public interface TimerCallback {
    void onTimerFinished();
}
