/*
 * A RecyclerView adapter that shows a mixed list and picks the layout and holder for each row from
 * the item's class. Single streams and users get tap and long-press listeners, episodes get a tap
 * listener only, and every other item is treated as a live channel that reports its position to
 * the owner's target.
 */
package grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.activity.listeners.MultiActionCallback;
import app.activity.listeners.ViewClickListener;
import app.adapter.GridHolder;
import app.adapter.ItemClickListener;
import app.adapter.ItemLongClickListener;
import app.adapter.RatingViewHolder;
import app.adapter.SlotHolder;
import app.adapter.TitleHolder;
import app.model.EpisodeItem;
import app.model.LiveChannelItem;
import database.AnalyticsTracker;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import solrovex.player.R;
import u9.SingleStreamItem;
import u9.UserItem;

/**
 * The grid of saved single streams, saved users, a season's episodes or the channels that keep
 * past programmes; the item type picks the row and what a tap or long press does.
 */
public final class GridFilterAdapter extends ItemAdapter {
    public final Object context;
    /**
     * The backing ArrayList is shared with the caller; call refresh after changing it.
     */
    public final Object items;
    // The screen a tap reaches: a MultiActionCallback, or the series details' ActionHolder.
    public final Object owner;
    public final Object actionHolder;
    public final Object helper;
    public Object itemFilter;

    public GridFilterAdapter(Context context, ArrayList items, Object owner) {
        this.context = context;
        this.items = items;
        this.owner = owner;
        // actionHolder is the same object as owner.
        this.actionHolder = owner;
        // Creating the adapter opens the database on the calling thread.
        this.helper = new AnalyticsTracker(context);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = ((ArrayList) items).get(position);
        // Type 3 catches every class not tested here, and binding then casts it to
        // LiveChannelItem.
        return item instanceof SingleStreamItem ? 0 : item instanceof UserItem ? 1 : item instanceof EpisodeItem ? 2 : 3;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                // Types 0 and 3 use the same row_title layout but different holder classes.
                return new GridHolder(inflater.inflate(R.layout.row_title, parent, false));
            case 1:
                return new SlotHolder(inflater.inflate(R.layout.row_two_lines, parent, false));
            case 2:
                return new RatingViewHolder(inflater.inflate(R.layout.row_episode, parent, false));
            default:
                return new TitleHolder(inflater.inflate(R.layout.row_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Object item = ((ArrayList) items).get(position);
        if (item instanceof SingleStreamItem) {
            GridHolder row = (GridHolder) holder;
            row.titleView.setText(((SingleStreamItem) item).title);
            // The position is fixed when the row is bound, so a later change to the list without a
            // rebind leaves it out of date.
            row.container.setOnClickListener(new ItemClickListener(this, position, row, 2));
            row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 1));
        } else if (item instanceof UserItem) {
            SlotHolder row = (SlotHolder) holder;
            row.titleView.setText(((UserItem) item).name);
            row.subtitleView.setText(((UserItem) item).type);
            row.container.setOnClickListener(new ItemClickListener(this, position, row, 3));
            row.container.setOnLongClickListener(new ItemLongClickListener(this, row, 2));
        } else if (item instanceof EpisodeItem) {
            RatingViewHolder row = (RatingViewHolder) holder;
            row.titleView.setText(((EpisodeItem) item).title);
            // Episode rows get a tap action only and have no long-press listener.
            row.layout.setOnClickListener(new ViewClickListener(this, 9, row));
        } else {
            TitleHolder row = (TitleHolder) holder;
            // Any item that reaches this branch must be a LiveChannelItem, or the cast throws.
            row.titleView.setText(((LiveChannelItem) item).name);
            // The position is read when the row is tapped rather than when it is bound. owner must
            // be a MultiActionCallback whose target is an IndexListener, or the cast throws.
            row.container.setOnClickListener(v -> ((app.adapter.IndexListener) ((MultiActionCallback) owner).target).onSelect(row.getBindingPosition()));
        }
    }
}
