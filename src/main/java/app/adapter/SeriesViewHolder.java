/*
 * Title row holder that also keeps the row's poster image view; it is the base of the poster
 * holders.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import solrovex.player.R;

public class SeriesViewHolder extends TitleHolder {
    public final ImageView image;

    public SeriesViewHolder(View view) {
        super(view);
        image = view.findViewById(R.id.row_image);
    }
}
