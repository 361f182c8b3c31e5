/*
 * Shows poster cards for either movies or series, fixed by which constructor overload the
 * listener's static type selects. A ChannelSelectListener picks the more specific overload and
 * sets movie mode; any other AdapterItemListener gives series mode. Movie cards show a
 * FavoriteMovie's name and icon with click kind 11. Series cards show a SeriesItem's name and
 * cover with kind 16.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.activity.listeners.ViewClickListener;
import app.model.FavoriteMovie;
import app.model.SeriesItem;
import recycler.ItemHolder;
import solrovex.player.R;

/**
 * Poster cards: series cards when built with a series listener, movie posters with a movie one.
 */
public final class SeriesAdapter extends Adapter {
    public final boolean movies;

    public SeriesAdapter(Context context, ArrayList items, AdapterItemListener listener) {
        super(context, items, (Object) listener);
        this.movies = false;
    }

    /**
     * Overloads resolve at compile time, so a ChannelSelectListener held in an AdapterItemListener
     * variable still builds series cards.
     */
    public SeriesAdapter(Context context, ArrayList items, ChannelSelectListener listener) {
        super(context, items, (Object) listener);
        this.movies = true;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_poster, parent, false);
        // Series mode uses SeriesCardViewHolder, a SeriesViewHolder subtype, so the bind cast
        // below holds in both modes.
        return movies ? new SeriesViewHolder(card) : new SeriesCardViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SeriesViewHolder card = (SeriesViewHolder) holder;
        if (movies) {
            FavoriteMovie movie = (FavoriteMovie) items.get(position);
            card.titleView.setText(movie.name);
            image(movie.icon, card.image);
            card.container.setOnClickListener(new ViewClickListener(this, 11, card));
        } else {
            SeriesItem series = (SeriesItem) items.get(position);
            card.titleView.setText(series.name);
            image(series.cover, card.image);
            card.container.setOnClickListener(new ViewClickListener(this, 16, card));
        }
    }
}
