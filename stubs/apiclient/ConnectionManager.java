// Stand-in for Play services' composite API client: keeps the last connection result and passes
// results and suspensions on to its callbacks.
package apiclient;

import java.util.concurrent.locks.ReentrantLock;

import connection.ConnectionState;

public final class ConnectionManager {
    public final ReentrantLock lock = new ReentrantLock();
    public final ConnectionListener callbacks;
    // null while not connected
    public ConnectionState result;
    public boolean pendingSuspend;

    public ConnectionManager(ConnectionListener callbacks) {
        this.callbacks = callbacks;
    }

    public static void dispatchResult(ConnectionManager manager) {
        ConnectionState result = manager.result;
        if (result == null) {
            return;
        }
        if (result.code == ConnectionState.SUCCESS.code) {
            manager.callbacks.onConnected(null);
        } else {
            manager.callbacks.onConnectionFailed(result);
        }
    }

    /** A suspension drops the connection, so the result is cleared before the callbacks hear it. */
    public static void dispatchSuspended(ConnectionManager manager, int cause) {
        manager.result = null;
        manager.callbacks.onConnectionSuspended(cause);
    }
}
