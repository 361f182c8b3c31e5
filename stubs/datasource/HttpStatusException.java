// Stand-in for Media3's InvalidResponseCodeException: the server answered with a failing status.
package datasource;

import java.io.IOException;

public class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("Response code: " + statusCode);
        this.statusCode = statusCode;
    }
}
