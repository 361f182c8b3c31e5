/*
 * Connects list events on the series screen to SeriesActivity. In mode 0, onSelect moves the
 * category adapter's highlight. Other modes, including the choice dialog's mode 2, load a category
 * only when it differs from the current one. Refresh reloads everything, reload re-runs the
 * current category, and an item click opens series details.
 */
package app.activity.listeners;

import android.content.Intent;

import app.adapter.AdapterItemListener;
import app.adapter.ItemPlayListener;
import solrovex.player.activity.DetailsSeriesActivity;
import solrovex.player.activity.SeriesActivity;
import listener.ItemOpenListener;
import callbacks.ScrollStateListener;
import callback.LoadStateListener;
import app.model.SeriesItem;

public final class SeriesCallback
        implements AdapterItemListener,
        LoadStateListener,
        ScrollStateListener,
        ItemPlayListener,
        ItemOpenListener
{
    public final int mode;
    public final SeriesActivity activity;

    public SeriesCallback(SeriesActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelect(int i ) {
        SeriesActivity seriesActivity;
        switch (mode) {

            case 0:
                // Mode 0 only moves the highlight in categoryAdapter and does not itself load the
                // category.
                activity.categoryAdapter.select(i);
                break;
            default:
            {
                seriesActivity = activity;
                // Re-selecting the shown category does nothing. Example: with selectedCategory 2,
                // onSelect(2) is ignored and onSelect(3) loads category 3.
                if (seriesActivity.selectedCategory != i)
                    seriesActivity.selectCategory(i);
            }
            break;
        }
    }

    @Override
    public void onRefresh() {

        activity.loadData();
    }

    @Override
    public void onReload() {

        activity.selectCategory(activity.selectedCategory);
    }

    @Override
    public void onItemClick(int n ) {

        SeriesActivity seriesActivity = activity;
        Intent intent = new Intent(seriesActivity, DetailsSeriesActivity.class);
        // Sends the same four SeriesItem fields as a series result from search, so the details
        // screen gets one set of extras from either source.
        intent.putExtra("series_id", ((SeriesItem)seriesActivity.items.get(n)).id);
        intent.putExtra("series_name", ((SeriesItem)seriesActivity.items.get(n)).name);
        intent.putExtra("series_rating", ((SeriesItem)seriesActivity.items.get(n)).rating);
        intent.putExtra("series_cover", ((SeriesItem)seriesActivity.items.get(n)).cover);
        seriesActivity.startActivity(intent);
    }
}
