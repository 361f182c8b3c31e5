// Stand-in for androidx.leanback's GridLayoutManager, under the short member names its merged grid
// provider (R.MultiAdapter) calls. Children live in a plain FrameLayout host; positions are kept in
// each child's m_2 params.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import core.AxisPair;
import state.ChildStateStore;

public class GridLayoutManager {
    public static final Rect f0 = new Rect();

    // Adapter position of layout position 0
    public int w;
    // Flags: low two bits are the stage (1 = layout), 0x10 focus pending, 0x20 in requestFocus,
    // 0x40000 reversed flow
    public int C;
    // Focused position
    public int E = -1;
    // Visibility forced on new children; -1 leaves theirs
    public int I = -1;
    // Scroll offset on the cross axis
    public int J;
    // Number of rows
    public int T = 1;
    // Orientation: 0 horizontal, 1 vertical
    public int s;
    public final Recycler B;
    public final Host a;
    public final Host r;
    public final Flow V = new Flow();
    public final AxisPair X = new AxisPair(new W_2(), new W_2());
    public final ChildStateStore c0 = new ChildStateStore();
    public final State v = new State();
    public n_2 G;
    public final Edges t = new Edges();
    // Main-axis extent of the laid out children, kept by E1()
    public int scrollMin;
    public int scrollMax;

    public GridLayoutManager(FrameLayout host) {
        this.a = this.r = new Host(this, host);
        this.B = new Recycler(host.getContext());
    }

    /** The attached child at this layout position, or null. */
    public View s(int position) {
        for (int i = 0; i < a.group.getChildCount(); i++) {
            View child = a.group.getChildAt(i);
            if (((m_2) child.getLayoutParams()).a.position == position) {
                return child;
            }
        }
        return null;
    }

    /** Bounds of the view including its margins. */
    public void B(Rect out, View view) {
        m_2 lp = (m_2) view.getLayoutParams();
        out.set(view.getLeft() - lp.leftMargin, view.getTop() - lp.topMargin,
                view.getRight() + lp.rightMargin, view.getBottom() + lp.bottomMargin);
    }

    /** Detaches the child at this index and keeps it as scrap for its position. */
    public void E0(Recycler recycler, int index, View view) {
        a.group.removeViewAt(index);
        recycler.scrap.put(((m_2) view.getLayoutParams()).a.position, view);
    }

    /** Removes the child and gives it back to the recycler for any position. */
    public void y0(View view, Recycler recycler) {
        a.group.removeView(view);
        recycler.pool.add(view);
    }

    /** Start of a row on the cross axis: the free cross space split evenly among T rows. */
    public int c1(int row) {
        W_2 cross = (W_2) X.crossAxis;
        return row * ((cross.i - cross.j - cross.k) / Math.max(T, 1));
    }

    public void i1(View view, int row, int start, int end, int top) {
        if (s == 0) {
            view.layout(start, top, end, top + view.getMeasuredHeight());
        } else {
            view.layout(top, start, top + view.getMeasuredWidth(), end);
        }
    }

    public void E1() {
        scrollMin = Integer.MAX_VALUE;
        scrollMax = Integer.MIN_VALUE;
        for (int i = 0; i < a.group.getChildCount(); i++) {
            View child = a.group.getChildAt(i);
            scrollMin = Math.min(scrollMin, t.e(child));
            scrollMax = Math.max(scrollMax, t.b(child));
        }
    }

    /** Moves the focus by whole steps while a view exists there; returns the steps left. */
    public int o1(int moves, boolean preventScroll) {
        while (moves != 0) {
            int next = moves > 0 ? E + T : E - T;
            if (s(next) == null) {
                break;
            }
            E = next;
            moves += moves > 0 ? -1 : 1;
        }
        return moves;
    }

    /** True when the last item has a view. */
    public boolean g1() {
        return v.b() == 0 || s(v.b() - 1) != null;
    }

    /** True when the first item has a view. */
    public boolean f1() {
        return v.b() == 0 || s(0) != null;
    }

    // Nothing is animated here, so a disappearing view is added like any other.
    public void b(View view, int index, boolean disappearing) {
        a.group.addView(view, index);
    }

    public boolean R() {
        return a.group.hasFocus();
    }

    /** Marks the focused position's view as the selected one. */
    public void U0() {
        View focused = s(E);
        for (int i = 0; i < a.group.getChildCount(); i++) {
            View child = a.group.getChildAt(i);
            child.setSelected(child == focused);
        }
    }

    /** Children size themselves. */
    public void k1(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    public static int Z0(View view) {
        m_2 lp = (m_2) view.getLayoutParams();
        return view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    public static int Y0(View view) {
        m_2 lp = (m_2) view.getLayoutParams();
        return view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** Gives views for positions: the scrapped one first, then a pooled one, then a new one. */
    public static final class Recycler {
        public final Context context;
        public final SparseArray<View> scrap = new SparseArray<>();
        public final ArrayList<View> pool = new ArrayList<>();

        public Recycler(Context context) {
            this.context = context;
        }

        public View d(int position) {
            View view = scrap.get(position);
            if (view != null) {
                scrap.remove(position);
                return view;
            }
            if (!pool.isEmpty()) {
                view = pool.remove(pool.size() - 1);
                ((m_2) view.getLayoutParams()).a.position = position;
                return view;
            }
            view = new View(context);
            view.setLayoutParams(new m_2(position));
            return view;
        }
    }

    /** The grid's own view: its children, their holders, and its manager (P). */
    public static final class Host {
        public final GridLayoutManager P;
        public final FrameLayout group;

        public Host(GridLayoutManager manager, FrameLayout group) {
            this.P = manager;
            this.group = group;
        }

        public int n(View view) {
            return group.indexOfChild(view);
        }

        public m_2.Item K(View view) {
            return ((m_2) view.getLayoutParams()).a;
        }
    }

    public static final class Flow {
        // Items flow from the end edge
        public boolean c;
    }

    public static final class State {
        public boolean g;
        public int itemCount;

        public int b() {
            return itemCount;
        }
    }

    /** Main-axis edges of a child, margins included. */
    public final class Edges {
        public int b(View view) {
            m_2 lp = (m_2) view.getLayoutParams();
            return s == 0 ? view.getRight() + lp.rightMargin : view.getBottom() + lp.bottomMargin;
        }

        public int e(View view) {
            m_2 lp = (m_2) view.getLayoutParams();
            return s == 0 ? view.getLeft() - lp.leftMargin : view.getTop() - lp.topMargin;
        }
    }
}
