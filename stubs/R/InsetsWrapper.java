// Stand-in for androidx.core's WindowInsetsCompat: platform insets behind the implementation for
// this API level.
package R;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import insets.EdgeInsets;

public final class InsetsWrapper {
    public WindowInsetsBase2 impl;

    /** With a view, the stable insets are copied from its root. */
    public static InsetsWrapper wrap(View view, WindowInsets insets) {
        InsetsWrapper wrapper = new InsetsWrapper();
        wrapper.impl = Build.VERSION.SDK_INT >= 29 ? new GestureWindowInsets(wrapper, insets) : new WindowInsetsBase2(wrapper, insets);
        WindowInsets root = view == null ? null : view.getRootWindowInsets();
        if (root != null) {
            wrapper.impl.setStableInsets(new EdgeInsets(root.getStableInsetLeft(), root.getStableInsetTop(),
                    root.getStableInsetRight(), root.getStableInsetBottom()));
        }
        return wrapper;
    }
}
