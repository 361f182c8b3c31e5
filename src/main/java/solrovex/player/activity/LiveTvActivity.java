package solrovex.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import R.MultiAdapter;
import app.activity.listeners.GridPagingScrollListener;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchTextWatcher;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Live TV: the categories beside a paged channel grid; a tapped channel plays. The stream picker
 * (FilterActivity) is this screen with its own loaders, giving a result instead of playing.
 */
public class LiveTvActivity extends PagedActivity {
    public String selectedId;
    public int pageMode;
    public int selectedIndex;
    // The category another screen asked to open on, used up by the first load.
    private String startId;
    // The page request out, dropped when the category changes so its answer can't land there.
    private android.os.AsyncTask request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        boolean picker = this instanceof FilterActivity;
        startId = getIntent().getStringExtra("category_id");
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, picker ? 1 : 3);
        emptyView = findViewById(R.id.live_empty);
        progressBar = findViewById(R.id.live_progress);
        categoryRecyclerView = findViewById(R.id.live_categories);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = findViewById(R.id.live_grid);
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(grid);
        recyclerView.addOnScrollListener(new GridPagingScrollListener(this, grid, picker ? 0 : 2));
        // The search screen looks through every channel, not only this category's.
        View searchAll = findViewById(R.id.live_search_all);
        searchAll.setVisibility(picker ? View.GONE : View.VISIBLE);
        searchAll.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class).putExtra("page", "Live")));
        new BackgroundTask(this, 1, new MultiAdapter(picker ? 24 : 27, this)).execute();
    }

    public void loadItems() {
        String wanted = startId;
        startId = null;
        for (int i = 0; wanted != null && i < categories.size(); i++) {
            if (((FilterItem) categories.get(i)).id.equals(wanted)) {
                loadCategory(i);
                return;
            }
        }
        request = new BackgroundTask(this, 1, new PlayerCallback(this instanceof FilterActivity ? 2 : 5, this)).execute(selectedId, String.valueOf(page));
    }

    public void showEmptyMessage() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void updateEmptyView() {
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Paging starts over on the new category.
    public void loadCategory(int position) {
        if (request != null) {
            request.cancel(false);
        }
        isLastPage = isLoadMore = isLoading = Boolean.FALSE;
        page = 1;
        items.clear();
        if (adapter != null) {
            adapter.refresh();
        }
        selectedId = ((FilterItem) categories.get(position)).id;
        selectedIndex = position;
        categoryAdapter.setSelection(position);
        loadItems();
    }
}
