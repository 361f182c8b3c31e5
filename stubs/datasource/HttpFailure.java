// Stand-in for Media3's HttpDataSourceException: an HTTP read failed while opening (kind 1),
// reading (2) or closing (3).
package datasource;

import java.io.IOException;

public class HttpFailure extends IOException {
    public final int kind;

    public HttpFailure(Throwable cause, int kind) {
        super(cause);
        this.kind = kind;
    }
}
