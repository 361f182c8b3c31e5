// Stand-in for Media3's FileDataSourceException.
package datasource;

import java.io.IOException;

public class FileFailure extends IOException {
    public FileFailure(Throwable cause) {
        super(cause);
    }
}
