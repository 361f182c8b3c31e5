// Stand-in for Kotlin's read-only iterator marker interface.
package markers;

public interface Marker {
}
