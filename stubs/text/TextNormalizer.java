// Stand-in for the analytics name mapper: public event names to their short internal forms, by
// index (the short forms are the ones PlayerCallback logs).
package text;

public final class TextNormalizer {
    public static final String[] sourceNames = {"session_start", "session_start_with_rollout", "error"};
    public static final String[] targetNames = {"_s", "_ssr", "_err"};

    /** The name at the same index in to, or null when from doesn't hold the name. */
    public static String normalize(String name, String[] from, String[] to) {
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
