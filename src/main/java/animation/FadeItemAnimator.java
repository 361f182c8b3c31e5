/*
 * Adds nothing to DefaultItemAnimator, so rows animate with RecyclerView's default item
 * animations.
 */
package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class FadeItemAnimator extends DefaultItemAnimator {
}
