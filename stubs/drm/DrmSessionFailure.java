// Stand-in for Media3's DrmSession.DrmSessionException (an IOException there too).
package drm;

import java.io.IOException;

public class DrmSessionFailure extends IOException {
    public DrmSessionFailure(Throwable cause) {
        super(cause);
    }
}
