package solrovex.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import R.MultiAdapter;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchTextWatcher;
import base.ActivityHost;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

public class MovieActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public String selectedId;
    public android.app.Dialog progressDialog;
    public android.text.TextWatcher searchWatcher;
    public app.adapter.Adapter adapter;
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.adapter.Adapter categoryAdapter;
    public int page = 1;
    public int pageMode;
    public int selectedIndex;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = ListScreen.open(this, 3, v -> finish(), null, v -> startActivity(new Intent(this, SearchActivity.class).putExtra("page", "Movies")));
        categoryRecyclerView = findViewById(R.id.category_list);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, 4);
        // Any MultiAdapter kind but 24, 25 and 27 fills this screen's categories.
        new BackgroundTask(this, 2, new MultiAdapter(26, this)).execute();
    }

    public void loadItems() {
        // Scrolling asks for no page while this one loads.
        isLoading = Boolean.TRUE;
        new BackgroundTask(this, 2, new PlayerCallback(6, this)).execute(selectedId, String.valueOf(page));
    }

    public void showEmptyMessage() {
        emptyView.setVisibility(0);
    }

    public void updateEmptyView() {
        ListScreen.update(emptyView, adapter, items);
    }

    public void loadCategory(int position) {
        selectedIndex = position;
        selectedId = ((FilterItem) categories.get(position)).id;
        categoryAdapter.setSelection(position);
        items.clear();
        isLastPage = isLoadMore = Boolean.FALSE;
        page = 1;
        loadItems();
        updateEmptyView();
    }
}
