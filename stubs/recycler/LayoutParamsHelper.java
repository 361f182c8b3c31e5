// Stand-in for androidx.recyclerview's RecyclerView.LayoutParams (margins read by the bounds check).
package recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutParamsHelper extends RecyclerView.LayoutParams {
    public LayoutParamsHelper(ViewGroup.LayoutParams source) {
        super(source);
        // Copies margins, unlike RecyclerView's ViewGroup.LayoutParams overload, which leaves them
        // zero.
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
            setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
    }

    public LayoutParamsHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
