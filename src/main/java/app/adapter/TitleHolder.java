package app.adapter;

import android.view.View;
import android.widget.TextView;

import solrovex.player.R;
import recycler.ItemHolder;

/**
 * A row with a title; the base of the list rows that show one.
 */
public class TitleHolder extends ItemHolder {
    public final TextView titleView;
    public final View container;

    public TitleHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.row_title);
        container = view.findViewById(R.id.row_container);
    }
}
