// Stand-in for androidx.leanback's WindowAlignment: the main and cross axes of a grid.
package core;

import androidx.leanback.widget.W_2;

public final class AxisPair {
    public final W_2 mainAxis;
    public final W_2 crossAxis;

    public AxisPair(W_2 mainAxis, W_2 crossAxis) {
        this.mainAxis = mainAxis;
        this.crossAxis = crossAxis;
    }
}
