/*
 * Adapts a list of LiveChannelItem stations to poster rows that show each station's name and logo.
 * Each row's tap goes to ViewClickListener with kind 12 and the holder.
 */
package app.lists;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import C5.DisplayHolder;
import app.activity.listeners.ViewClickListener;
import app.adapter.ChannelViewHolder;
import app.model.LiveChannelItem;
import imageload.ImageLoader;
import recycler.ItemAdapter;
import recycler.ItemHolder;
import solrovex.player.R;

/**
 * The radio station list; a tap plays the station on the radio screen held in display.
 */
public final class ChannelClickListener extends ItemAdapter {
    /**
     * The list is stored as Object and cast to ArrayList on each use. The constructor accepts only
     * an ArrayList, so the cast holds.
     */
    public final Object items;
    public final Object display;

    public ChannelClickListener(ArrayList items, DisplayHolder display) {
        this.items = items;
        this.display = display;
    }

    @Override
    public int getItemCount() {
        return ((ArrayList) items).size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChannelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ChannelViewHolder row = (ChannelViewHolder) holder;
        LiveChannelItem station = (LiveChannelItem) ((ArrayList) items).get(position);
        row.titleView.setText(station.name);
        // Only an empty icon is replaced with the text null so the placeholder shows. The icon
        // must not be null, since isEmpty is called on it.
        ImageLoader.get().load(station.icon.isEmpty() ? "null" : station.icon).placeholder(2131099686).into(row.image, null);
        row.container.setOnClickListener(new ViewClickListener(this, 12, row));
    }
}
