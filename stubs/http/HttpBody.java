// Stand-in for OkHttp's ResponseBody: the body stream and its length from the header.
package http;

import java.io.InputStream;

import bufio.BufferedInput;

public final class HttpBody {
    public final InputStream stream;
    // -1 when the server didn't say
    public final long length;

    public HttpBody(InputStream stream, long length) {
        this.stream = stream;
        this.length = length;
    }

    public long contentLength() {
        return length;
    }

    public BufferedInput source() {
        return new BufferedInput(stream);
    }
}
