// Stand-in for Kotlin's Intrinsics parameter check, as Room's migration container calls it.
package checks;

public final class Checks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
