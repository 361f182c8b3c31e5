// Stand-in for Media3's ParserException: the media could not be parsed.
package media;

import java.io.IOException;

public class MalformedMediaException extends IOException {
    public MalformedMediaException(String message) {
        super(message);
    }
}
