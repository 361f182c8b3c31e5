// Stand-in for Media3's MediaCodecDecoderException.
package codec;

public class DecoderFailure extends Exception {
    // The platform's diagnostic string, or null
    public final String diagnosticInfo;

    public DecoderFailure(String message, String diagnosticInfo) {
        super(message);
        this.diagnosticInfo = diagnosticInfo;
    }
}
