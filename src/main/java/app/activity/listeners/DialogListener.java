/*
 * Handles taps from the movies screen. A movie tap opens its details screen with the stream id,
 * name, icon and rating as extras. Any non-zero mode loads the tapped category unless it is
 * already selected. onReload loads the selected category again.
 */
package app.activity.listeners;

import android.content.Intent;

import app.adapter.ChannelSelectListener;
import app.adapter.ItemPlayListener;
import app.model.FavoriteMovie;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.MovieActivity;

/**
 * Taps on the movies screen: mode 0 a movie (its details open), mode 3 a category.
 */
public final class DialogListener implements ItemPlayListener, ChannelSelectListener {
    public final MovieActivity activity;
    public final int mode;

    public DialogListener(MovieActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSelect(int position) {
        if (mode != 0) {
            if (position != activity.selectedIndex) {
                activity.loadCategory(position);
            }
            return;
        }
        // The position indexes the screen's own items list, which the adapter also shows, so this
        // is the tapped movie.
        FavoriteMovie movie = (FavoriteMovie) activity.items.get(position);
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        // The details screen is given the movie only through these four extras.
        intent.putExtra("stream_id", movie.id);
        intent.putExtra("stream_name", movie.name);
        intent.putExtra("stream_icon", movie.icon);
        intent.putExtra("stream_rating", movie.rating);
        activity.startActivity(intent);
    }

    @Override
    public void onReload() {
        activity.loadCategory(activity.selectedIndex);
    }
}
