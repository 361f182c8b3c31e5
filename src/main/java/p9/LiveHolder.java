package p9;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.ItemHolder;

// The adapter that builds this holder looks its views up and sets them.
public final class LiveHolder extends ItemHolder {
    public TextView numberView;
    public ImageView image;
    public TextView titleView;
    public View container;

    public LiveHolder(View view) {
        super(view);
    }
}
