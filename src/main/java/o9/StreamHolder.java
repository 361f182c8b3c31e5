/*
 * A SeriesViewHolder that also keeps the row's indicator view, found once when built.
 */
package o9;

import android.view.View;

import solrovex.player.R;
import app.adapter.SeriesViewHolder;

public final class StreamHolder extends SeriesViewHolder {
    public final View indicator;

    public StreamHolder(View view) {
        super(view);
        indicator = view.findViewById(R.id.row_indicator);
    }
}
