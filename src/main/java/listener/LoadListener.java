/*
 * ConnectTask calls startProgress before its sign-in runs. onStatus takes a status and a message.
 */
package listener;

public interface LoadListener {
    void startProgress();
    void onStatus(String status, String message);
}
