// Stand-in for androidx.recyclerview's LayoutManager as its vertical bounds check sees it: a real
// LinearLayoutManager whose children carry LayoutParamsHelper params.
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper extends LinearLayoutManager {
    // Height at the last layout
    public int extent;

    public LayoutManagerHelper(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        extent = getHeight();
        super.onLayoutChildren(recycler, state);
    }

    public View childAt(int index) {
        return getChildAt(index);
    }

    public int startPadding() {
        return getPaddingTop();
    }

    public int endPadding() {
        return getPaddingBottom();
    }

    public int decoratedEnd(View view) {
        return getDecoratedBottom(view);
    }

    public int decoratedStart(View view) {
        return getDecoratedTop(view);
    }

    /**
     * LayoutManager accepts any RecyclerView.LayoutParams, but here only LayoutParamsHelper
     * passes, so RecyclerView converts other params through generateLayoutParams.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        return params instanceof LayoutParamsHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParamsHelper(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParamsHelper(params);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        return new LayoutParamsHelper(context, attrs);
    }
}
