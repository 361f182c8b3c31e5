/*
 * Lists notices as two-line rows, with the title over the message, from a list of NotificationItem
 * objects. Each row's tap is handed to ItemClickListener with the adapter, the bound position, the
 * holder and kind 1.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import C5.DisplayHolder;
import recycler.ItemHolder;
import solrovex.player.R;
import u9.NotificationItem;

/**
 * The panel's notices; a tap opens the notice's page.
 */
public final class NotificationsAdapter extends recycler.ItemAdapter {
    public final Object context;
    public final ArrayList items;

    /**
     * The list is kept as given, so its owner must notify this adapter after changing it.
     */
    public NotificationsAdapter(DisplayHolder context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_two_lines, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        NotificationHolder row = (NotificationHolder) holder;
        NotificationItem item = (NotificationItem) items.get(position);
        row.titleView.setText(item.title);
        row.subtitleView.setText(item.message);
        // The position is captured at bind time and stays right only while rows do not move
        // without a rebind.
        row.container.setOnClickListener(new ItemClickListener(this, position, row, 1));
    }
}
