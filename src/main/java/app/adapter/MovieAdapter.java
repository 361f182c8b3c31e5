/*
 * Shows either group choice rows or channel rows, picking per item. GroupItem rows use the title
 * layout and colour the one whose id equals selectedId. Any other item is bound as a
 * LiveChannelItem with its logo and name. Each row's tap goes through ViewClickListener, kind 13
 * for groups and 10 for channels.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import app.activity.listeners.ViewClickListener;
import app.model.GroupItem;
import app.model.LiveChannelItem;
import recycler.ItemHolder;
import solrovex.player.R;

/**
 * Channel rows (logo and name) for the live lists, or choice rows kept selected by id for the
 * group pickers; the item type decides.
 */
public final class MovieAdapter extends Adapter {
    /**
     * This is the id of the highlighted group. It starts at 0, so a group with id 0 is highlighted
     * before any choice is made.
     */
    public int selectedId;

    public MovieAdapter(Context context, ArrayList items, IndexListener listener) {
        super(context, items, (Object) listener);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof GroupItem ? 1 : 0;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 1 ? new SeasonViewHolder(inflater.inflate(R.layout.row_title, parent, false)) : new LayoutViewHolder(inflater.inflate(R.layout.row_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (holder instanceof SeasonViewHolder) {
            SeasonViewHolder row = (SeasonViewHolder) holder;
            GroupItem group = (GroupItem) items.get(position);
            row.titleView.setText(group.name);
            // The Integer id is unboxed for this comparison, so every bound group needs a non-null
            // id.
            row.titleView.setTextColor(context.getColor(group.id == selectedId ? 2131099707 : 2131100822));
            row.container.setOnClickListener(new ViewClickListener(this, 13, row));
        } else {
            LayoutViewHolder row = (LayoutViewHolder) holder;
            LiveChannelItem channel = (LiveChannelItem) items.get(position);
            row.titleView.setText(channel.name);
            // image loads the icon with a placeholder and passes the text null when the icon is
            // null or empty.
            image(channel.icon, row.thumbnail);
            row.container.setOnClickListener(new ViewClickListener(this, 10, row));
        }
    }
}
