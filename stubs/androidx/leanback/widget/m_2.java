// Stand-in for androidx.leanback's GridLayoutManager.LayoutParams: carries the child's item
// (position and removed flag).
package androidx.leanback.widget;

import android.widget.FrameLayout;

public final class m_2 extends FrameLayout.LayoutParams {
    public final Item a;

    public m_2(int position) {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.a = new Item(position);
    }

    public static final class Item {
        public int position;
        public boolean removed;

        public Item(int position) {
            this.position = position;
        }

        public boolean j() {
            return removed;
        }
    }
}
