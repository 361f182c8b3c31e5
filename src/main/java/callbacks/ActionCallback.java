/*
 * Marker interface with no methods, distinct from the like-named type in the callback package.
 */
package callbacks;

public interface ActionCallback {
}
