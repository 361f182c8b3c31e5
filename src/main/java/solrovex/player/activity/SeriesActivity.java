/*
 * Series screen on the shared list layout. onCreate runs SeriesRunnable mode 0, loadData runs mode
 * 1, and loadSeries runs mode 2. loadItems asks for one page of the current category with a kind-3
 * BackgroundTask that reports back to onLoadStarted and onLoaded here. Together those keep
 * PagedActivity's paging state: page, isLoading and isLastPage. Taps on a card arrive in onSelect
 * and go to SeriesCallback mode 0.
 */
package solrovex.player.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.ArrayList;

import app.activity.listeners.SearchTextWatcher;
import app.activity.listeners.SeriesCallback;
import app.activity.listeners.SeriesClickListener;
import app.activity.listeners.SeriesRunnable;
import app.adapter.AdapterItemListener;
import app.adapter.SeriesAdapter;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * The series categories and a grid of series cards; this screen takes the grid's pages and taps.
 */
public class SeriesActivity extends PagedActivity implements callback.LoadResultListener, AdapterItemListener {
    public String categoryId;
    public int pageMode;
    public int selectedCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = ListScreen.open(this, 6, new SeriesClickListener(this, 0), new SeriesClickListener(this, 1), new SeriesClickListener(this, 2));
        categoryRecyclerView = findViewById(R.id.category_list);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        progressDialog = new ProgressDialog(this);
        searchWatcher = new SearchTextWatcher(this, 7);
        new SeriesRunnable(this, 0).run();
    }

    public void loadData() {
        new SeriesRunnable(this, 1).run();
    }

    public void loadItems() {
        // Scrolling asks for no page while this one loads.
        isLoading = Boolean.TRUE;
        // The request is for the current categoryId and page, which onLoaded moves forward after
        // each page that has items.
        new BackgroundTask(this, 3, this).execute(categoryId, String.valueOf(page));
    }

    public void loadSeries() {
        new SeriesRunnable(this, 2).run();
    }

    public void onLoadFailed() {
        emptyView.setVisibility(0);
    }

    public void selectCategory(int position) {
        selectedCategory = position;
        // categoryId is set before loadSeries runs, so any page requested from then on belongs to
        // the new category.
        categoryId = ((FilterItem) categories.get(position)).id;
        categoryAdapter.select(position);
        // Cleared so the grid and the empty check start from nothing for the new category.
        items.clear();
        loadSeries();
        ListScreen.update(emptyView, adapter, items);
    }

    @Override
    public void onLoadStarted() {
        // The spinner shows only while the grid is empty; later pages load beneath the cards
        // already shown.
        if (items.isEmpty()) {
            progressBar.setVisibility(0);
            emptyView.setVisibility(8);
        }
    }

    @Override
    public void onLoaded(String status, ArrayList list) {
        progressBar.setVisibility(8);
        // Example: status "1" with an empty list marks the last page and leaves page unchanged;
        // status "1" with 20 series appends them and moves page from 1 to 2. Any other status
        // changes neither items nor page.
        if (status.equals("1") && list.isEmpty()) {
            isLastPage = Boolean.TRUE;
        } else if (status.equals("1")) {
            items.addAll(list);
            page++;
            // Without isLoadMore, a new adapter is bound over items; with it, the grid keeps its
            // existing adapter, which holds the same list.
            if (!isLoadMore) {
                adapter = new SeriesAdapter(this, items, this);
                recyclerView.setAdapter(adapter);
            }
        }
        ListScreen.update(emptyView, adapter, items);
        // Cleared on every outcome so that scrolling can ask for the next page.
        isLoading = Boolean.FALSE;
    }

    // A tap on a series card.
    @Override
    public void onSelect(int position) {
        new SeriesCallback(this, 0).onItemClick(position);
    }
}
