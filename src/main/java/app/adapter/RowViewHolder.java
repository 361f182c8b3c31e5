/*
 * Holds one row's container layout and title text view, looked up once by id at construction so
 * binding needs no further searches.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout container;
    public final TextView titleView;

    public RowViewHolder(View view) {
        super(view);
        this.container = view.findViewById(2131428219);
        this.titleView = view.findViewById(2131428484);
    }
}
