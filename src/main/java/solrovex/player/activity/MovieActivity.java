/*
 * The film categories beside a paged grid built by ListScreen, with no categories button and a
 * search button that opens SearchActivity on "Movies". Categories come from a BackgroundTask of
 * kind 2 with a MultiAdapter of kind 26. Each page comes from a BackgroundTask of kind 2 with a
 * PlayerCallback of kind 6, for selectedId and page.
 */
package solrovex.player.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import R.MultiAdapter;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchTextWatcher;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

public class MovieActivity extends PagedActivity {
    public String selectedId;
    public int pageMode;
    public int selectedIndex;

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
        // Both values go as strings, so page 3 of category "12" is sent as ("12", "3").
        new BackgroundTask(this, 2, new PlayerCallback(6, this)).execute(selectedId, String.valueOf(page));
    }

    public void showEmptyMessage() {
        emptyView.setVisibility(0);
    }

    public void updateEmptyView() {
        ListScreen.update(emptyView, adapter, items);
    }

    /**
     * Paging starts over at page 1 with an empty list. updateEmptyView runs after the request is
     * sent, so the empty view shows until that page's rows arrive.
     */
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
