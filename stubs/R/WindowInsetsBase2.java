// Stand-in for androidx.core's WindowInsetsCompat.Impl before API 29: the platform has no gesture
// or tappable insets yet, so all three are the system window insets.
package R;

import android.view.WindowInsets;

import insets.EdgeInsets;

public class WindowInsetsBase2 {
    public final InsetsWrapper host;
    public final WindowInsets platformInsets;
    public EdgeInsets stableInsets;

    public WindowInsetsBase2(InsetsWrapper host, WindowInsets insets) {
        this.host = host;
        this.platformInsets = insets;
    }

    public EdgeInsets getMandatorySystemGestureInsets() {
        return systemWindowInsets();
    }

    public EdgeInsets getSystemGestureInsets() {
        return systemWindowInsets();
    }

    public EdgeInsets getTappableElementInsets() {
        return systemWindowInsets();
    }

    /** Shrinks the system window insets by the given amounts, never below zero. */
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        return InsetsWrapper.wrap(null, platformInsets.replaceSystemWindowInsets(
                Math.max(0, platformInsets.getSystemWindowInsetLeft() - left),
                Math.max(0, platformInsets.getSystemWindowInsetTop() - top),
                Math.max(0, platformInsets.getSystemWindowInsetRight() - right),
                Math.max(0, platformInsets.getSystemWindowInsetBottom() - bottom)));
    }

    public void setStableInsets(EdgeInsets insets) {
        stableInsets = insets;
    }

    private EdgeInsets systemWindowInsets() {
        return new EdgeInsets(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
    }
}
