package app.adapter;

import V1.a0_2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowViewHolder extends a0_2 {

    public final RelativeLayout container;
    public final TextView titleView;

    public RowViewHolder(View view) {
        super(view);
        // Both views are looked up once per holder, so binding only sets text and listeners.
        this.container = view.findViewById(2131428219);
        this.titleView = view.findViewById(2131428484);
    }
}
