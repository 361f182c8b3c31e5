// Stand-in for a RecyclerView.ViewHolder base under another name.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View view) {
        super(view);
    }

    public final int getBindingPosition() {
        return getBindingAdapterPosition();
    }
}
