package C5;

/**
 * Holds the screen a list adapter belongs to, so a row click can reach it.
 */
public final class DisplayHolder {
    public final Object host;

    public DisplayHolder(Object host) {
        this.host = host;
    }
}
