/*
 * Holds the four views of one grid cell, found by resource id once when the holder is built, so
 * binding does not search the view tree again.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class ImageTextHolder extends ItemHolder {

    public final View container;
    public final ImageHelperView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTextHolder(View view) {
        super(view);

        container = view.findViewById(2131427687);
        thumbnail = view.findViewById(2131427839);
        titleView = view.findViewById(2131428441);
        subtitleView = view.findViewById(2131428442);
    }

}
