package p9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

// The adapter that builds this holder looks its views up and sets them.
public final class EpisodeHolder extends ItemHolder {
    public ImageView image;
    public View container;
    public TextView numberView;
    public TextView titleView;

    public EpisodeHolder(View view) {
        super(view);
    }
}
