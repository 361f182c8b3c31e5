/*
 * Poster holder for series cards in SeriesAdapter, adding nothing.
 */
package app.adapter;

import android.view.View;

public final class SeriesCardViewHolder extends SeriesViewHolder {
    public SeriesCardViewHolder(View view) {
        super(view);
    }
}
