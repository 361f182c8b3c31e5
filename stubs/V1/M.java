// Stand-in for the renamed RecyclerView.OnScrollListener: onScrolled arrives as b.
package V1;

import androidx.recyclerview.widget.RecyclerView;

public abstract class M extends RecyclerView.OnScrollListener {

    public abstract void b(RecyclerView recyclerView, int dx, int dy);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        b(recyclerView, dx, dy);
    }
}
