/*
 * Holds a cell's views, found once by id; container and thumbnail use ImageTextHolder's ids, and
 * titleView uses the id ImageTextHolder assigns to subtitleView.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class LayoutViewHolder extends ItemHolder {

    public final LinearLayout layout;
    public final View container;
    public final ImageHelperView thumbnail;
    public final TextView titleView;

    public LayoutViewHolder(View view) {
        super(view);

        layout = view.findViewById(2131427937);
        container = view.findViewById(2131427687);
        thumbnail = view.findViewById(2131427839);
        titleView = view.findViewById(2131428442);
    }

}
