// Stand-in for androidx.leanback's WindowAlignment axis: its size and the padding at each end.
package androidx.leanback.widget;

public final class AlignmentAxis {
    public int size;
    public int paddingMin;
    public int paddingMax;
}
