// Stand-in for the Play services measurement consent state, with the character it is stored as.
package measurement;

public enum ConsentStatus {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
