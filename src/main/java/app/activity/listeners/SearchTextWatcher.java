/*
 * Filters a screen's list while the user types in its search field. Each watcher is bound to one
 * host activity and a fixed action id. On each change, onTextChanged casts the host by that id,
 * passes the whole current text to the list adapter's item filter, and then calls refresh on the
 * adapter. The before and after callbacks do nothing for any id, and a host whose adapter is still
 * null is left unchanged.
 */
package app.activity.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import base.ActivityHost;

import app.adapter.Adapter;
import app.adapter.FilterAdapter;
import app.adapter.ItemFilter;

import grid.GridFilterAdapter;

import solrovex.player.activity.CategoriesActivity;
import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.catchup.CatchUpActivity;
import solrovex.player.activity.catchup.CatchUpLiveActivity;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * This numbering differs from the editor action handler's: 0 categories, 1 filter, 2 filter
     * playlist, 3 live TV, 4 movies, 5 playlist live TV, 6 playlist movies, 7 series, 8 catch-up,
     * and any other value catch-up live. There is no search-screen case here. The host must be of
     * the matching class, or the cast throws ClassCastException.
     */
    public final int actionId;
    public final ActivityHost host;

    public SearchTextWatcher(ActivityHost host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Every case, labelled or not, returns at once, so the labels change nothing.
        switch (actionId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Also a no-op for every id. All filtering happens in onTextChanged.
        switch (actionId) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // charSequence is the whole field text after the change, so each call filters by the full
        // query rather than by the inserted characters. For example, typing "a" then "b" filters
        // first by "a" and then by "ab".
        switch (actionId) {
            case 0:
                CategoriesActivity categoriesActivity = (CategoriesActivity) host;
                FilterAdapter filterAdapter = categoriesActivity.filterAdapter;
                if (filterAdapter != null) {
                    // The categories and catch-up screens use a FilterAdapter whose ItemFilter is
                    // built with argument 0 on the first keystroke. The same filter is then reused
                    // for every later keystroke.
                    if (filterAdapter.itemFilter == null) {
                        filterAdapter.itemFilter = new ItemFilter(filterAdapter, 0);
                    }
                    filterAdapter.itemFilter.filter(charSequence.toString());
                    categoriesActivity.filterAdapter.refresh();
                    return;
                }
                return;
            case 1:
                FilterActivity filterActivity = (FilterActivity) host;
                Adapter adapter = filterActivity.adapter;
                if (adapter != null) {
                    // The Adapter-based screens, ids 1 to 7, get their filter through
                    // getItemFilter instead of creating one here.
                    adapter.getItemFilter().filter(charSequence.toString());
                    filterActivity.adapter.refresh();
                    return;
                }
                return;
            case 2:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) host;
                Adapter adapter2 = filterPlaylistActivity.adapter;
                if (adapter2 != null) {
                    adapter2.getItemFilter().filter(charSequence.toString());
                    filterPlaylistActivity.adapter.refresh();
                    return;
                }
                return;
            case 3:
                LiveTvActivity liveTvActivity = (LiveTvActivity) host;
                Adapter adapter3 = liveTvActivity.adapter;
                if (adapter3 != null) {
                    adapter3.getItemFilter().filter(charSequence.toString());
                    liveTvActivity.adapter.refresh();
                    return;
                }
                return;
            case 4:
                MovieActivity movieActivity = (MovieActivity) host;
                Adapter adapter4 = movieActivity.adapter;
                if (adapter4 != null) {
                    adapter4.getItemFilter().filter(charSequence.toString());
                    movieActivity.adapter.refresh();
                    return;
                }
                return;
            case 5:
                PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) host;
                Adapter adapter5 = playlistLiveTvActivity.adapter;
                if (adapter5 != null) {
                    adapter5.getItemFilter().filter(charSequence.toString());
                    playlistLiveTvActivity.adapter.refresh();
                    return;
                }
                return;
            case 6:
                PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) host;
                Adapter adapter6 = playlistMovieActivity.adapter;
                if (adapter6 != null) {
                    adapter6.getItemFilter().filter(charSequence.toString());
                    playlistMovieActivity.adapter.refresh();
                    return;
                }
                return;
            case 7:
                SeriesActivity seriesActivity = (SeriesActivity) host;
                Adapter adapter7 = seriesActivity.adapter;
                if (adapter7 != null) {
                    adapter7.getItemFilter().filter(charSequence.toString());
                    seriesActivity.adapter.refresh();
                    return;
                }
                return;
            case 8:
                CatchUpActivity catchUpActivity = (CatchUpActivity) host;
                // On the catch-up screen the list's adapter is held in the catchUpLoader field. It
                // is a FilterAdapter and is handled the same way as in the categories case.
                FilterAdapter filterAdapter2 = catchUpActivity.catchUpLoader;
                if (filterAdapter2 != null) {
                    if (filterAdapter2.itemFilter == null) {
                        filterAdapter2.itemFilter = new ItemFilter(filterAdapter2, 0);
                    }
                    filterAdapter2.itemFilter.filter(charSequence.toString());
                    catchUpActivity.catchUpLoader.refresh();
                    return;
                }
                return;
            default:
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) host;
                GridFilterAdapter gridFilterAdapter = catchUpLiveActivity.liveListener;
                if (gridFilterAdapter != null) {
                    // The catch-up live grid adapter gets its ItemFilter with argument 2 instead
                    // of 0. Its itemFilter field is cast back to ItemFilter before filtering.
                    if (gridFilterAdapter.itemFilter == null) {
                        gridFilterAdapter.itemFilter = new ItemFilter(gridFilterAdapter, 2);
                    }
                    ((ItemFilter) gridFilterAdapter.itemFilter).filter(charSequence.toString());
                    // Refresh runs right after the filter call, and only when the grid adapter
                    // exists.
                    catchUpLiveActivity.liveListener.refresh();
                    return;
                }
                return;
        }
    }
}
