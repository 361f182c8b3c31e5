// Stand-in for the renamed RecyclerView.ViewHolder.
package V1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class a0_2 extends RecyclerView.ViewHolder {

    public a0_2(View view) {
        super(view);
    }

    public final int b() {
        return getBindingAdapterPosition();
    }
}
