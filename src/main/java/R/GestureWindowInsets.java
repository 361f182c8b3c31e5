/*
 * Adds lazily converted gesture and tappable-element insets to the base insets object. Each getter
 * converts the platform value through EdgeInsets.fromPlatform on its first call and caches the
 * result in its field, so later calls return the same object.
 */
package R;

import android.view.WindowInsets;

import insets.EdgeInsets;

public class GestureWindowInsets extends WindowInsetsBase2 {

    public EdgeInsets systemGestureInsets;
    public EdgeInsets mandatorySystemGestureInsets;
    public EdgeInsets tappableElementInsets;

    /**
     * The three caches start null, so the first call to each getter does its conversion.
     */
    public GestureWindowInsets(InsetsWrapper wrapper, WindowInsets insets) {
        super(wrapper, insets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public EdgeInsets getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = EdgeInsets.fromPlatform(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public EdgeInsets getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = EdgeInsets.fromPlatform(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public EdgeInsets getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = EdgeInsets.fromPlatform(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }

    @Override
    public InsetsWrapper inset(int left, int top, int right, int bottom) {
        // The new wrapper is built only from the platform's own inset result, with null as the
        // first argument, so none of this object's cached values go into it.
        return InsetsWrapper.wrap(null, this.platformInsets.inset(left, top, right, bottom));
    }

    @Override
    public void setStableInsets(EdgeInsets insets) {
    }
}
