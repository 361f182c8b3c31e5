// Stand-in for androidx.leanback's pending-move smooth scroller: focus moves still to be made.
package androidx.leanback.widget;

public final class n_2 {
    public final GridLayoutManager u;
    public final GridLayoutManager.Host b;
    // Moves are applied after layout rather than while children are created
    public final boolean s;
    // Steps left: positive forward, negative backward
    public int t;
    // Target position
    public int a = -1;

    public n_2(GridLayoutManager owner, int moves, boolean deferred) {
        this.u = owner;
        this.b = owner.r;
        this.t = moves;
        this.s = deferred;
    }

    /** Stops the move; the manager no longer holds it. */
    public void j() {
        if (u.G == this) {
            u.G = null;
        }
    }
}
