package solrovex.player.activity;

import base.ActivityHost;

/**
 * What the list screens with categories beside a paged grid hold: the categories and their
 * adapter, the grid's items, adapter and paging state, and the search box's watcher.
 */
public abstract class PagedActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public int page = 1;
    public android.app.Dialog progressDialog;
    public android.text.TextWatcher searchWatcher;
    public android.view.View emptyView;
    public android.view.View progressBar;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public app.adapter.Adapter categoryAdapter;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public java.util.ArrayList items = new java.util.ArrayList();
    public app.adapter.Adapter adapter;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    // Loads page `page` of the selected category into the grid.
    public abstract void loadItems();
}
