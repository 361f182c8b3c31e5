// Stand-in for Okio's BufferedSource: a buffered stream of bytes.
package bufio;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class BufferedInput {
    public final InputStream stream;

    public BufferedInput(InputStream stream) {
        this.stream = stream instanceof BufferedInputStream ? stream : new BufferedInputStream(stream);
    }

    public InputStream inputStream() {
        return stream;
    }
}
