// Stand-in for Play services' Preconditions.checkNotEmpty.
package S3;

public final class A_2 {
    public static String e(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
