/*
 * Subclass of MultiAdapter with a mutable view field; its constructor passes straight through to
 * the parent.
 */
package R;

import android.view.View;

public final class ViewAdapter extends MultiAdapter {
    public View view;

    public ViewAdapter(int kind, Object target) {
        super(kind, target);
    }
}
