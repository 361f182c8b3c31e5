// Stand-in for Media3's UdpDataSourceException.
package datasource;

import java.io.IOException;

public class UdpFailure extends IOException {
    public UdpFailure(Throwable cause) {
        super(cause);
    }
}
