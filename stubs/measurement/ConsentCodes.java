// Stand-in for the Play services measurement consent decoder.
package measurement;

public final class ConsentCodes {
    /** Unknown characters read as UNINITIALIZED. */
    public static ConsentStatus fromChar(char code) {
        for (ConsentStatus status : ConsentStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return ConsentStatus.UNINITIALIZED;
    }
}
