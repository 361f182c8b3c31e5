package solrovex.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.activity.listeners.FilterPlaylistClickListener;
import app.activity.listeners.FilterPlaylistItemTask;
import app.activity.listeners.FilterPlaylistTask;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchTextWatcher;
import base.ActivityHost;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Picks a playlist channel for the caller: the tapped channel's stream id comes back as the result.
 */
public class FilterPlaylistActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public String selectedName;
    public android.app.Dialog progressDialog;
    public android.text.TextWatcher searchWatcher;
    public app.adapter.Adapter adapter;
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.adapter.Adapter categoryAdapter;
    public int page = 1;
    public int selectedIndex;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();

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
