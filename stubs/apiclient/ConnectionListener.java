// Stand-in for Play services' GoogleApiClient connection callbacks.
package apiclient;

import android.os.Bundle;

import connection.ConnectionState;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionFailed(ConnectionState state);

    void onConnectionSuspended(int cause);
}
