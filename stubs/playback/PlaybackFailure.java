// Stand-in for Media3's ExoPlaybackException: a playback error code, whether a renderer failed
// (type 1), that renderer's format support, and the cause.
package playback;

public class PlaybackFailure extends Exception {
    public final int errorCode;
    public final int type;
    public final int formatSupport;

    public PlaybackFailure(Throwable cause, int errorCode, int type, int formatSupport) {
        super("Playback error " + errorCode, cause);
        this.errorCode = errorCode;
        this.type = type;
        this.formatSupport = formatSupport;
    }
}
