// Stand-in for a RecyclerView.Adapter base under another name; it is also the renamed V1.C_2.
package recycler;

import android.view.ViewGroup;

import V1.C_2;
import V1.a0_2;

public abstract class ItemAdapter extends C_2 {
    // Removals are announced to the views observing this adapter.
    public final ItemAdapter itemObservers = this;

    @Override
    public abstract int getItemCount();

    @Override
    public abstract ItemHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ItemHolder holder, int position);

    @Override
    public final int a() {
        return getItemCount();
    }

    @Override
    public final void f(a0_2 holder, int position) {
        onBindViewHolder((ItemHolder) holder, position);
    }

    @Override
    public final a0_2 g(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
