// Stand-in for Media3's UnsupportedDrmException: the device lacks the DRM scheme.
package drm;

public class DrmUnsupportedException extends Exception {
    public DrmUnsupportedException(String message) {
        super(message);
    }
}
