/*
 * Filters the list an adapter shows by a case-insensitive substring of each item's name, editing
 * that list in place. On the first filter, or when the previous query was empty, it snapshots the
 * current list. Each query is matched against that snapshot, and the matches replace the shown
 * list's contents before the adapter refreshes. nameOf picks the displayed name by item type and
 * falls back to String.valueOf.
 */
package app.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import app.model.EpisodeItem;
import app.model.FavoriteMovie;
import app.model.LiveChannelItem;
import app.model.SeriesItem;
import grid.GridFilterAdapter;
import models.FilterItem;
import u9.SingleStreamItem;
import u9.UserItem;

/**
 * Filters a list in place by the typed text, keeping the full list aside to come back to. The
 * list is the one the screen reads positions from, so a tapped row is still the right item.
 */
public final class ItemFilter extends Filter {
    public final Object adapter;
    // 0 a plain list, 1 a screen's grid, 2 the grid adapter's list.
    public final int mode;
    private ArrayList all;
    /**
     * This is the previous query. When it is empty, the next filter retakes the snapshot, so
     * changes made to an unfiltered list are picked up.
     */
    private String last = "";

    public ItemFilter(Adapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    public ItemFilter(GridFilterAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    /**
     * Mode 2 reads the grid adapter's items; any other mode reads Adapter's items.
     */
    private ArrayList list() {
        return mode == 2 ? (ArrayList) ((GridFilterAdapter) adapter).items : ((Adapter) adapter).items;
    }

    /**
     * Unknown types fall back to String.valueOf, so a null item is matched as the text null.
     */
    static String nameOf(Object item) {
        if (item instanceof FilterItem) return ((FilterItem) item).name;
        if (item instanceof LiveChannelItem) return ((LiveChannelItem) item).name;
        if (item instanceof FavoriteMovie) return ((FavoriteMovie) item).name;
        if (item instanceof SeriesItem) return ((SeriesItem) item).name;
        if (item instanceof EpisodeItem) return ((EpisodeItem) item).title;
        if (item instanceof SingleStreamItem) return ((SingleStreamItem) item).title;
        if (item instanceof UserItem) return ((UserItem) item).name;
        return String.valueOf(item);
    }

    @Override
    protected FilterResults performFiltering(CharSequence text) {
        // Locale.ROOT keeps lowercasing independent of the device language, so matches do not
        // change with it.
        String query = text.toString().toLowerCase(Locale.ROOT);
        // performFiltering runs on Filter's worker thread, so the snapshot and the last query are
        // guarded together.
        synchronized (this) {
            // Example: typing a and then ab takes the snapshot at a (last was empty) and reuses it
            // for ab. Clearing to empty reuses it too, and the next typed query retakes it.
            if (all == null || last.isEmpty()) {
                all = new ArrayList(list());
            }
            last = query;
        }
        ArrayList matches = new ArrayList();
        for (Object item : all) {
            if (nameOf(item).toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence text, FilterResults results) {
        // publishResults runs on the UI thread. The shown list is cleared and refilled rather than
        // swapped, so the screen's positions keep pointing into it.
        ArrayList list = list();
        list.clear();
        list.addAll((ArrayList) results.values);
        if (mode == 2) {
            ((GridFilterAdapter) adapter).refresh();
        } else {
            ((Adapter) adapter).refresh();
        }
    }
}
