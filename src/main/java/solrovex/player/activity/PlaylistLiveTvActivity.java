package solrovex.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import app.activity.listeners.PlayerCallback;
import app.activity.listeners.PlaylistLiveTvClickListener;
import app.activity.listeners.PlaylistLiveTvRunnable;
import app.activity.listeners.SearchTextWatcher;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * The playlist's channels; the playlist's movies screen is this screen with its own catalogue
 * kind, listeners and steps.
 */
public class PlaylistLiveTvActivity extends PagedActivity {
    public int selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = ListScreen.open(this, kind(), click(0), click(1), click(2));
        categoryRecyclerView = findViewById(R.id.category_list);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, kind() + 1);
        step(0).run();
    }

    // The catalogue kind: 4 the playlist's channels.
    int kind() {
        return 4;
    }

    android.view.View.OnClickListener click(int mode) {
        return new PlaylistLiveTvClickListener(this, mode);
    }

    Runnable step(int mode) {
        return new PlaylistLiveTvRunnable(this, mode);
    }

    public void loadData() {
        step(2).run();
    }

    public void loadItems() {
        // Scrolling asks for no page while this one loads.
        isLoading = Boolean.TRUE;
        new BackgroundTask(this, kind(), new PlayerCallback(kind() + 4, this)).execute(((FilterItem) categories.get(selectedCategory)).id, String.valueOf(page));
    }

    public void selectCategory(int position) {
        selectedCategory = position;
        categoryAdapter.select(position);
        items.clear();
        // Scrolling asks for no page of a protected category still waiting for its PIN.
        isLoading = Boolean.TRUE;
        updateEmptyView();
        ListScreen.unlock(this, categories, position, step(1));
    }

    public void updateEmptyView() {
        ListScreen.update(emptyView, adapter, items);
    }


    public void showEmptyMessage() {
        emptyView.setVisibility(0);
    }
}
