// Stand-in for Media3's Util: SDK level, platform error-code parsing and DRM error categories.
package mediautil;

import android.media.MediaDrm;
import android.os.Build;

import java.util.Objects;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    /**
     * The number at the end of a platform diagnostic string, e.g. 42 from "..._42" and -42 from
     * "..._neg_42"; 0 when there is none.
     */
    public static int diagnosticCode(String diagnosticInfo) {
        if (diagnosticInfo == null) {
            return 0;
        }
        int end = diagnosticInfo.length();
        int start = end;
        // Unlike Media3's Util, which splits on "_", no underscore is needed before the digits:
        // "abc42" gives 42 here and 0 there.
        while (start > 0 && Character.isDigit(diagnosticInfo.charAt(start - 1))) {
            start--;
        }
        if (start == end) {
            return 0;
        }
        try {
            int code = Integer.parseInt(diagnosticInfo.substring(start, end));
            // Media3 needs "neg" as a whole "_"-separated part, so "xneg_42" gives 42 there but
            // -42 here.
            return diagnosticInfo.startsWith("neg_", Math.max(0, start - 4)) ? -code : code;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Groups a MediaDrm error code: 6002 provisioning, 6003 missing or expired keys, 6004 license,
     * 6005 not allowed on this device, 6006 anything else.
     */
    public static int errorCategory(int drmErrorCode) {
        switch (drmErrorCode) {
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CERTIFICATE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_CONFIG:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_PARSE:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_PROVISIONING_RETRY:
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MALFORMED:
            case MediaDrm.ErrorCodes.ERROR_CERTIFICATE_MISSING:
                return 6002;
            case MediaDrm.ErrorCodes.ERROR_NO_KEY:
            case MediaDrm.ErrorCodes.ERROR_KEY_EXPIRED:
            case MediaDrm.ErrorCodes.ERROR_KEY_NOT_LOADED:
                return 6003;
            case MediaDrm.ErrorCodes.ERROR_LICENSE_PARSE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_POLICY:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RELEASE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_REQUEST_REJECTED:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_RESTORE:
            case MediaDrm.ErrorCodes.ERROR_LICENSE_STATE:
                return 6004;
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_OUTPUT_PROTECTION:
            case MediaDrm.ErrorCodes.ERROR_INSUFFICIENT_SECURITY:
            case MediaDrm.ErrorCodes.ERROR_UNSUPPORTED_OPERATION:
                return 6005;
            default:
                return 6006;
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
