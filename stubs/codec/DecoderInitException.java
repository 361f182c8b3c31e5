// Stand-in for Media3's MediaCodecRenderer.DecoderInitializationException.
package codec;

public class DecoderInitException extends Exception {
    // The platform's diagnostic string, or null
    public final String diagnosticInfo;

    public DecoderInitException(String message, String diagnosticInfo) {
        super(message);
        this.diagnosticInfo = diagnosticInfo;
    }
}
