// Stand-in for a RecyclerView.Adapter base under another name.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    // Removals are announced to the views observing this adapter.
    public final ItemAdapter itemObservers = this;
}
