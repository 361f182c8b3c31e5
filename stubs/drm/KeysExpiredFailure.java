// Stand-in for Media3's KeysExpiredException.
package drm;

public class KeysExpiredFailure extends Exception {
    public KeysExpiredFailure() {
        super("Keys expired");
    }
}
