package controls;

/**
 * Told when the player view shows (View.VISIBLE) or hides (View.GONE) its controller.
 */
public interface FullscreenCallback {
    void onVisibilityChanged(int visibility);
}
