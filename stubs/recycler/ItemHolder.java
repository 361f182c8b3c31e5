// Stand-in for a RecyclerView.ViewHolder base under another name; it is also the renamed V1.a0_2.
package recycler;

import android.view.View;

import V1.a0_2;

public class ItemHolder extends a0_2 {

    public ItemHolder(View view) {
        super(view);
    }

    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }
}
