/*
 * Callback contract with a no-argument start call and a result call taking status and message
 * strings.
 */
package app.player.tasks;

public interface LoadListener {
    void onStart();
    void onResult(String status, String message);
}
