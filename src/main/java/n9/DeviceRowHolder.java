/*
 * A list row holder that finds its five child views once, at construction, so binding code reads
 * fields instead of searching the row's layout each time.
 */
package n9;

import android.view.View;
import android.widget.TextView;

import solrovex.player.R;
import recycler.ItemHolder;

public final class DeviceRowHolder extends ItemHolder {
    public final View primaryView;
    public final View secondaryView;
    public final TextView nameView;
    public final TextView detailView;
    public final View actionView;

    /**
     * The inflated row must contain all five ids; findViewById returns null for a missing one.
     */
    public DeviceRowHolder(View view) {
        super(view);
        primaryView = view.findViewById(R.id.row_primary);
        secondaryView = view.findViewById(R.id.row_secondary);
        nameView = view.findViewById(R.id.row_title);
        detailView = view.findViewById(R.id.row_subtitle);
        actionView = view.findViewById(R.id.row_container);
    }
}
