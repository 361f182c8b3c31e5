// Stand-in for Okio's Okio.source/Okio.buffer; a plain InputStream serves as the source.
package streams;

import java.io.InputStream;

import bufio.BufferedInput;

public final class StreamFactory {
    public static InputStream fromInputStream(InputStream in) {
        return in;
    }

    public static BufferedInput buffer(InputStream source) {
        return new BufferedInput(source);
    }
}
