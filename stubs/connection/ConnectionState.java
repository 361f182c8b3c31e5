// Stand-in for Play services' ConnectionResult: 0 is success, anything else an error code.
package connection;

public final class ConnectionState {
    public static final ConnectionState SUCCESS = new ConnectionState(0);

    public final int code;

    public ConnectionState(int code) {
        this.code = code;
    }
}
