/*
 * Poster holder with image and title, used for radio station rows.
 */
package app.adapter;

import android.view.View;

public final class ChannelViewHolder extends SeriesViewHolder {
    public ChannelViewHolder(View view) {
        super(view);
    }
}
