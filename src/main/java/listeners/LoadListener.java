/*
 * ConnectTask calls onSyncStart before its sign-in runs. onSyncResult takes a status and a
 * message.
 */
package listeners;

public interface LoadListener {
    void onSyncStart();
    void onSyncResult(String status, String message);
}
