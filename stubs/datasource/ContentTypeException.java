// Stand-in for Media3's InvalidContentTypeException: the server sent a content type we can't play.
package datasource;

import java.io.IOException;

public class ContentTypeException extends IOException {
    public ContentTypeException(String contentType) {
        super("Invalid content type: " + contentType);
    }
}
