// Stand-in for Media3's AudioSink.InitializationException: the AudioTrack state or error code.
package audio;

public class AudioInitException extends Exception {
    public final int errorCode;

    public AudioInitException(int errorCode) {
        super("AudioTrack init failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
