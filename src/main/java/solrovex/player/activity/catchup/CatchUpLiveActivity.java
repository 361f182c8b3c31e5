/*
 * Lists the archived channels of the category_id passed in as a two-column grid, and opens a
 * channel's catch-up guide when one is chosen.
 */
package solrovex.player.activity.catchup;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import app.activity.listeners.MultiActionCallback;
import app.adapter.IndexListener;
import app.model.LiveChannelItem;
import base.ActivityHost;
import grid.GridFilterAdapter;
import solrovex.player.activity.CategoriesActivity;

/**
 * The channels of a catch-up category that keep past programmes; a tap opens the channel's past
 * days.
 */
public class CatchUpLiveActivity extends ActivityHost implements IndexListener {
    public grid.GridFilterAdapter liveListener;
    public ArrayList channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // channels is both the adapter's data and the list onSelect indexes, so a position from
        // the grid maps straight to it.
        channels = CatchUpActivity.archived(this, getIntent().getStringExtra("category_id"));
        liveListener = new GridFilterAdapter(this, channels, new MultiActionCallback(9, this));
        CategoriesActivity.showList(this, liveListener, new GridLayoutManager(this, 2), 10, 9);
    }

    @Override
    public void onSelect(int position) {
        // The channel's streamId goes on as stream_id, which CatchUpEpgActivity reads in onCreate.
        startActivity(new Intent(this, CatchUpEpgActivity.class).putExtra("stream_id", ((LiveChannelItem) channels.get(position)).streamId));
    }
}
