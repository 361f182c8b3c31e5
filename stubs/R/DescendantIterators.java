// Stand-in for androidx.core's ViewGroup.descendants child lookup: a ViewGroup's children, or
// null for a plain view.
package R;

import android.view.ViewGroup;

import iterables.Source;
import transforms.Holder2;

public final class DescendantIterators {
    public static final Holder2.Transform childIterators =
            element -> element instanceof ViewGroup ? new Source((ViewGroup) element) : null;
}
