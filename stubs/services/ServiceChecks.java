// Stand-in for Play services' Preconditions: checkNotNull and checkNotEmpty.
package services;

public final class ServiceChecks {
    /**
     * Returns Object, not Play services' generic type, so callers cast.
     */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
