// Stand-in for androidx.leanback's WindowAlignment: the main and cross axes of a grid.
package core;

import androidx.leanback.widget.AlignmentAxis;

public final class AxisPair {
    public final AlignmentAxis mainAxis;
    public final AlignmentAxis crossAxis;

    public AxisPair(AlignmentAxis mainAxis, AlignmentAxis crossAxis) {
        this.mainAxis = mainAxis;
        this.crossAxis = crossAxis;
    }
}
