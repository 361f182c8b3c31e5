// Stand-in for androidx.core's ViewGroup children iterator: walks a ViewGroup's direct children.
package iterables;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Unlike androidx, remove() throws here instead of removing the last returned child.
 */
public final class Source implements Iterator<View> {
    public final ViewGroup group;
    public int index;

    public Source(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        View child = group.getChildAt(index++);
        if (child == null) {
            throw new NoSuchElementException();
        }
        return child;
    }
}
