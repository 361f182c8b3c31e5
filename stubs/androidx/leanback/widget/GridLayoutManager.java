// Stand-in for androidx.leanback's GridLayoutManager, with the members its merged grid provider
// (R.MultiAdapter) reads and calls; the real class keeps them private, so it can't serve. Children
// live in a plain FrameLayout host; positions are kept in each child's LayoutParams.
package androidx.leanback.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import core.AxisPair;
import state.ChildStateStore;

public class GridLayoutManager {
    // Bits of flags: the low two are the stage
    public static final int STAGE_MASK = 0x3;
    public static final int STAGE_LAYOUT = 1;
    // A relayout that keeps the children where they are
    public static final int FAST_RELAYOUT = 0x4;
    // The focus goes to the first focusable child created at or after the focus position
    public static final int IN_LAYOUT_SEARCH_FOCUS = 0x10;
    // Set only while a child is asked to take the focus
    public static final int IN_SELECTION = 0x20;
    // Items flow from the end of the main axis
    public static final int REVERSE_FLOW_PRIMARY = 0x40000;

    public static final Rect TEMP_RECT = new Rect();

    // Adapter position of layout position 0
    public int positionDeltaInPreLayout;
    public int flags;
    public int focusPosition = -1;
    // Visibility forced on new children; -1 leaves theirs
    public int childVisibility = -1;
    // Scroll offset on the cross axis
    public int scrollOffsetSecondary;
    public int numRows = 1;
    public int orientation = RecyclerView.HORIZONTAL;
    public final Recycler recycler;
    public final Host childHelper;
    public final Host baseGridView;
    public final Grid grid = new Grid();
    public final AxisPair windowAlignment = new AxisPair(new AlignmentAxis(), new AlignmentAxis());
    public final ChildStateStore childrenStates = new ChildStateStore();
    public final State state = new State();
    public PendingMoveSmoothScroller pendingMoveSmoothScroller;
    public final OrientationHelper orientationHelper = new OrientationHelper();
    // Main-axis extent of the laid out children, kept by updateScrollLimits()
    public int scrollMin;
    public int scrollMax;

    public GridLayoutManager(FrameLayout host) {
        this.childHelper = this.baseGridView = new Host(this, host);
        this.recycler = new Recycler(host.getContext());
    }

    /** The attached child at this layout position, or null. */
    public View findViewByPosition(int position) {
        for (int i = 0; i < childHelper.group.getChildCount(); i++) {
            View child = childHelper.group.getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).viewHolder.position == position) {
                return child;
            }
        }
        return null;
    }

    /** Bounds of the view including its margins. */
    public void getDecoratedBoundsWithMargins(Rect out, View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        out.set(view.getLeft() - lp.leftMargin, view.getTop() - lp.topMargin,
                view.getRight() + lp.rightMargin, view.getBottom() + lp.bottomMargin);
    }

    /** Detaches the child at this index and keeps it as scrap for its position. */
    public void scrapOrRecycleView(Recycler recycler, int index, View view) {
        childHelper.group.removeViewAt(index);
        recycler.scrap.put(((LayoutParams) view.getLayoutParams()).viewHolder.position, view);
    }

    /** Removes the child and gives it back to the recycler for any position. */
    public void removeAndRecycleView(View view, Recycler recycler) {
        childHelper.group.removeView(view);
        recycler.pool.add(view);
    }

    /** Start of a row on the cross axis: the free cross space split evenly among the rows. */
    public int getRowStartSecondary(int row) {
        AlignmentAxis cross = windowAlignment.crossAxis;
        return row * ((cross.size - cross.paddingMin - cross.paddingMax) / Math.max(numRows, 1));
    }

    public void layoutChild(View view, int row, int start, int end, int top) {
        if (orientation == RecyclerView.HORIZONTAL) {
            view.layout(start, top, end, top + view.getMeasuredHeight());
        } else {
            view.layout(top, start, top + view.getMeasuredWidth(), end);
        }
    }

    public void updateScrollLimits() {
        scrollMin = Integer.MAX_VALUE;
        scrollMax = Integer.MIN_VALUE;
        for (int i = 0; i < childHelper.group.getChildCount(); i++) {
            View child = childHelper.group.getChildAt(i);
            scrollMin = Math.min(scrollMin, orientationHelper.getDecoratedStart(child));
            scrollMax = Math.max(scrollMax, orientationHelper.getDecoratedEnd(child));
        }
    }

    /** Moves the focus by whole rows while a view exists there; returns the moves left. */
    public int processSelectionMoves(int moves, boolean preventScroll) {
        while (moves != 0) {
            int next = moves > 0 ? focusPosition + numRows : focusPosition - numRows;
            if (findViewByPosition(next) == null) {
                break;
            }
            focusPosition = next;
            moves += moves > 0 ? -1 : 1;
        }
        return moves;
    }

    /** True when the last item has a view. */
    public boolean hasCreatedLastItem() {
        return state.getItemCount() == 0 || findViewByPosition(state.getItemCount() - 1) != null;
    }

    /** True when the first item has a view. */
    public boolean hasCreatedFirstItem() {
        return state.getItemCount() == 0 || findViewByPosition(0) != null;
    }

    // Nothing is animated here, so a disappearing view is added like any other.
    public void addViewInt(View view, int index, boolean disappearing) {
        childHelper.group.addView(view, index);
    }

    public boolean hasFocus() {
        return childHelper.group.hasFocus();
    }

    /** Marks the focused position's view as the selected one. */
    public void dispatchChildSelected() {
        View focused = findViewByPosition(focusPosition);
        for (int i = 0; i < childHelper.group.getChildCount(); i++) {
            View child = childHelper.group.getChildAt(i);
            child.setSelected(child == focused);
        }
    }

    /** Children size themselves. */
    public void measureChild(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }

    public static int getDecoratedMeasuredWidthWithMargin(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    public static int getDecoratedMeasuredHeightWithMargin(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** A child's layout params: carry its holder (position and removed flag). */
    public static final class LayoutParams extends FrameLayout.LayoutParams {
        public final ViewHolder viewHolder;

        public LayoutParams(int position) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.viewHolder = new ViewHolder(position);
        }
    }

    public static final class ViewHolder {
        public int position;
        public boolean removed;

        public ViewHolder(int position) {
            this.position = position;
        }

        public boolean isRemoved() {
            return removed;
        }
    }

    /** Focus moves still to be made. */
    public static final class PendingMoveSmoothScroller {
        public final GridLayoutManager owner;
        public final Host recyclerView;
        // Moves are applied after layout rather than while children are created
        public final boolean deferred;
        // Moves left: positive forward, negative backward
        public int pendingMoves;
        public int targetPosition = -1;

        public PendingMoveSmoothScroller(GridLayoutManager owner, int moves, boolean deferred) {
            this.owner = owner;
            this.recyclerView = owner.baseGridView;
            this.pendingMoves = moves;
            this.deferred = deferred;
        }

        /** Stops the move; the manager no longer holds it. */
        public void stop() {
            if (owner.pendingMoveSmoothScroller == this) {
                owner.pendingMoveSmoothScroller = null;
            }
        }
    }

    /** Gives views for positions: the scrapped one first, then a pooled one, then a new one. */
    public static final class Recycler {
        public final Context context;
        public final SparseArray<View> scrap = new SparseArray<>();
        public final ArrayList<View> pool = new ArrayList<>();

        public Recycler(Context context) {
            this.context = context;
        }

        public View getViewForPosition(int position) {
            View view = scrap.get(position);
            if (view != null) {
                scrap.remove(position);
                return view;
            }
            if (!pool.isEmpty()) {
                view = pool.remove(pool.size() - 1);
                ((LayoutParams) view.getLayoutParams()).viewHolder.position = position;
                return view;
            }
            view = new View(context);
            view.setLayoutParams(new LayoutParams(position));
            return view;
        }
    }

    /** The grid's own view: its children, their holders, and its layout manager. */
    public static final class Host {
        public final GridLayoutManager layoutManager;
        public final FrameLayout group;

        public Host(GridLayoutManager manager, FrameLayout group) {
            this.layoutManager = manager;
            this.group = group;
        }

        public int indexOfChild(View view) {
            return group.indexOfChild(view);
        }

        public ViewHolder getChildViewHolder(View view) {
            return ((LayoutParams) view.getLayoutParams()).viewHolder;
        }
    }

    public static final class Grid {
        // Items flow from the end edge
        public boolean reversedFlow;
    }

    public static final class State {
        public boolean inPreLayout;
        public int itemCount;

        public int getItemCount() {
            return itemCount;
        }
    }

    /** Main-axis edges of a child, margins included. */
    public final class OrientationHelper {
        public int getDecoratedEnd(View view) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            return orientation == RecyclerView.HORIZONTAL ? view.getRight() + lp.rightMargin : view.getBottom() + lp.bottomMargin;
        }

        public int getDecoratedStart(View view) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            return orientation == RecyclerView.HORIZONTAL ? view.getLeft() - lp.leftMargin : view.getTop() - lp.topMargin;
        }
    }
}
