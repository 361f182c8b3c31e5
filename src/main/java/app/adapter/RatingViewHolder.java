/*
 * Caches the poster, three text lines, rating bar, layout and progress bar of one row, each looked
 * up once by id when the holder is built; findViewById returns null for an id absent from the
 * inflated view.
 */
package app.adapter;

import recycler.ItemHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RatingViewHolder extends ItemHolder {

    public final ImageView poster;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView extraView;
    public final RatingBar ratingBar;
    public final RelativeLayout layout;
    public final ProgressBar progressBar;

    public RatingViewHolder(View view) {
        super(view);

        poster = view.findViewById(2131427821);
        titleView = view.findViewById(2131428432);
        ratingBar = view.findViewById(2131428179);
        subtitleView = view.findViewById(2131428424);
        extraView = view.findViewById(2131428452);
        layout = view.findViewById(2131428201);
        progressBar = view.findViewById(2131428168);
    }

}
