package solrovex.player.activity.catchup;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activity.listeners.EditorActionHandler;
import app.activity.listeners.MultiActionCallback;
import app.activity.listeners.SearchTextWatcher;
import app.adapter.IndexListener;
import app.model.LiveChannelItem;
import base.ActivityHost;
import grid.GridFilterAdapter;
import solrovex.player.R;

/**
 * The channels of a catch-up category that keep past programmes; a tap opens the channel's past
 * days.
 */
public class CatchUpLiveActivity extends ActivityHost implements IndexListener {
    public grid.GridFilterAdapter liveListener;
    public static int initialFlag;
    public ArrayList channels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        channels = CatchUpActivity.archived(this, getIntent().getStringExtra("category_id"));
        liveListener = new GridFilterAdapter(this, channels, new MultiActionCallback(9, this));
        RecyclerView grid = findViewById(R.id.search_list);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(liveListener);
        EditText search = findViewById(R.id.search_box);
        search.setOnEditorActionListener(new EditorActionHandler(this, 10));
        search.addTextChangedListener(new SearchTextWatcher(this, 9));
    }

    @Override
    public void onSelect(int position) {
        startActivity(new Intent(this, CatchUpEpgActivity.class).putExtra("stream_id", ((LiveChannelItem) channels.get(position)).streamId));
    }
}
