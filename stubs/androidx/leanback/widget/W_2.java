// Stand-in for androidx.leanback's WindowAlignment axis: its size and the padding at each end.
package androidx.leanback.widget;

public final class W_2 {
    public int i;
    public int j;
    public int k;
}
