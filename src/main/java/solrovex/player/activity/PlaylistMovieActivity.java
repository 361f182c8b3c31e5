package solrovex.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.activity.listeners.PlayerCallback;
import app.activity.listeners.PlaylistMovieClickListener;
import app.activity.listeners.PlaylistMovieRunnable;
import app.activity.listeners.SearchTextWatcher;
import base.ActivityHost;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

public class PlaylistMovieActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public app.adapter.Adapter adapter;
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.adapter.Adapter categoryAdapter;
    public int page = 1;
    public int selectedCategory;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = ListScreen.open(this, 5, new PlaylistMovieClickListener(this, 0), new PlaylistMovieClickListener(this, 1), new PlaylistMovieClickListener(this, 2));
        categoryRecyclerView = findViewById(R.id.category_list);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, 6);
        new PlaylistMovieRunnable(this, 0).run();
    }

    public void loadData() {
        new PlaylistMovieRunnable(this, 2).run();
    }

    public void loadItems() {
        // Scrolling asks for no page while this one loads.
        isLoading = Boolean.TRUE;
        new BackgroundTask(this, 5, new PlayerCallback(9, this)).execute(((FilterItem) categories.get(selectedCategory)).id, String.valueOf(page));
    }

    public void selectCategory(int position) {
        selectedCategory = position;
        categoryAdapter.select(position);
        items.clear();
        // Scrolling asks for no page of a protected category still waiting for its PIN.
        isLoading = Boolean.TRUE;
        updateEmptyView();
        ListScreen.unlock(this, categories, position, new PlaylistMovieRunnable(this, 1));
    }

    public void updateEmptyView() {
        ListScreen.update(emptyView, adapter, items);
    }

    public android.app.Dialog progressDialog;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public android.text.TextWatcher searchWatcher;

    public void showEmptyMessage() {
        emptyView.setVisibility(0);
    }
}
