// Stand-in for androidx.recyclerview's ViewBoundsCheck.Callback.
package recycler;

import android.view.View;

/**
 * Declares child count, remaining space and view end and top, where ViewBoundsCheck.Callback has
 * parent and child start and end.
 */
public interface Callback {
    View getChildAt(int index);

    int getChildCount();

    int getRemainingSpace();

    int getViewEnd(View view);

    int getViewTopWithMargin(View view);
}
