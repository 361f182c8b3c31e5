// Stand-in for Play services' Preconditions.checkNotNull.
package services;

public final class ServiceChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
