// Stand-in for Media3's AudioSink.WriteException: the AudioTrack write error code.
package audio;

public class AudioWriteException extends Exception {
    public final int errorCode;

    public AudioWriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
