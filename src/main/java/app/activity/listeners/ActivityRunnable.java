/*
 * Fills a channels or movies screen with its playlist categories. showEmptyState shows the
 * screen's progress dialog while loading, and onSeriesLoaded dismisses it, then either fills and
 * wires the category list or shows the empty message. The target is always cast to
 * PlaylistLiveTvActivity; kind only picks the row callback and the search action.
 */
package app.activity.listeners;

import android.widget.EditText;

import java.util.ArrayList;

import app.adapter.Adapter;
import callbacks.ListListener;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;

/**
 * Receives the playlist's categories (kind 0 the channels screen, 1 the movies screen): shows them
 * and opens the first one.
 */
public final class ActivityRunnable implements ListListener {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The movies screen is the channels screen with its own kind.
    @Override
    public void showEmptyState() {
        ((PlaylistLiveTvActivity) target).progressDialog.show();
    }

    @Override
    public void onSeriesLoaded(ArrayList items, boolean success) {
        PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) target;
        activity.progressDialog.dismiss();
        // Rows are rebuilt only for a successful, non-empty result on a screen that is not
        // finishing; a failure, an empty list or a finishing screen all end in the empty message.
        if (success && !items.isEmpty() && !activity.isFinishing()) {
            // The list is refilled in place so that the adapter built below and the screen read
            // positions from the same list object.
            activity.categories.clear();
            activity.categories.addAll(items);
            // Kind 0 gets the live TV category callback; any other kind casts the screen to
            // PlaylistMovieActivity for the movie callback, both in mode 2.
            activity.categoryAdapter = new Adapter(activity, activity.categories, kind == 0 ? new PlaylistLiveTvCallback(activity, 2) : new PlaylistMovieCallback((PlaylistMovieActivity) activity, 2));
            activity.categoryRecyclerView.setAdapter(activity.categoryAdapter);
            // The first category opens at once, so the content pane is filled after loading.
            activity.selectCategory(0);
            EditText search = activity.findViewById(2131427606);
            // The search action mode is 5 for channels (kind 0) and 6 for movies (kind 1).
            search.setOnEditorActionListener(new EditorActionHandler(activity, 5 + kind));
            search.addTextChangedListener(activity.searchWatcher);
        } else {
            activity.showEmptyMessage();
        }
    }
}
