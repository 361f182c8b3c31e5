package app.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * A plain title list whose rows the screen's search box filters.
 */
public final class FilterAdapter extends Adapter {
    public FilterAdapter(Context context, ArrayList items, IndexListener listener) {
        super(context, items, (Object) listener);
    }
}
