package solrovex.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.activity.listeners.FilterPlaylistClickListener;
import app.activity.listeners.FilterPlaylistItemTask;
import app.activity.listeners.FilterPlaylistTask;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchTextWatcher;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Picks a playlist channel for the caller: the tapped channel's stream id comes back as the result.
 */
public class FilterPlaylistActivity extends PagedActivity {
    public String selectedName;
    public int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = ListScreen.open(this, 1, new FilterPlaylistClickListener(this, 0), new FilterPlaylistClickListener(this, 1), null);
        categoryRecyclerView = findViewById(R.id.category_list);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, 2);
        new FilterPlaylistTask(this, 0).run();
    }

    public void loadCategory(int position) {
        selectedIndex = position;
        selectedName = ((FilterItem) categories.get(position)).name;
        categoryAdapter.setSelection(position);
        new FilterPlaylistItemTask(this, position, 1).run();
        // Scrolling asks for no page of a protected category still waiting for its PIN.
        isLoading = Boolean.TRUE;
        updateEmptyView();
    }

    public void loadItems() {
        // Scrolling asks for no page while this one loads.
        isLoading = Boolean.TRUE;
        new BackgroundTask(this, 4, new PlayerCallback(3, this)).execute(((FilterItem) categories.get(selectedIndex)).id, String.valueOf(page));
    }

    public void refreshList() {
        loadItems();
    }

    public void showEmptyMessage() {
        emptyView.setVisibility(0);
    }

    public void updateEmptyView() {
        ListScreen.update(emptyView, adapter, items);
    }
}
