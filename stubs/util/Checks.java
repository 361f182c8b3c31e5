// Stand-in for Kotlin's Intrinsics.checkNotNullParameter.
package util;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the calling method; this one doesn't.
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
