/*
 * Shows a mixed list of playlist entries, local files and movie items as title rows, choosing each
 * row's holder by the item's type. getItemViewType maps PlaylistItem to 0, LocalFileItem to 1 and
 * anything else to 2. The holder and the click listener follow that same split. Every row uses the
 * same title layout; only the click handling differs.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.activity.listeners.ViewClickListener;
import app.model.LocalFileItem;
import app.model.MovieItem;
import app.model.PlaylistItem;
import recycler.ItemHolder;
import solrovex.player.R;

/**
 * Title rows for menu entries, local files and movie credits; the launcher is what a tap acts
 * through (the screen holder or callback the click listener expects for that item type).
 */
public final class ItemAdapter extends recycler.ItemAdapter {
    public final ArrayList items;
    public final Object launcher;

    public ItemAdapter(ArrayList items, Object launcher) {
        this.items = items;
        this.launcher = launcher;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Type 2 items are bound as MovieItem, so the list may hold only these three item types.
        return item instanceof PlaylistItem ? 0 : item instanceof LocalFileItem ? 1 : 2;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_title, parent, false);
        return viewType == 0 ? new PlaylistViewHolder(row) : viewType == 1 ? new LocalFileViewHolder(row) : new MovieViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = items.get(position);
        TitleHolder row = (TitleHolder) holder;
        if (item instanceof PlaylistItem) {
            row.titleView.setText(((PlaylistItem) item).name);
            // Playlist rows click through ViewClickListener kind 15 and movie rows through kind 6,
            // each with the adapter and the holder.
            row.container.setOnClickListener(new ViewClickListener(this, 15, row));
        } else if (item instanceof LocalFileItem) {
            row.titleView.setText(((LocalFileItem) item).title);
            // A local file row's listener gets the item itself instead of a kind number, along
            // with its holder.
            row.container.setOnClickListener(new ViewClickListener(this, (LocalFileItem) item, (LocalFileViewHolder) row));
        } else {
            row.titleView.setText(((MovieItem) item).title);
            row.container.setOnClickListener(new ViewClickListener(this, 6, row));
        }
    }
}
