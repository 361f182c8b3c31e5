package solrovex.player.activity;

import base.ActivityHost;

public class PlaylistLiveTvActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public app.adapter.Adapter adapter;
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public app.adapter.Adapter categoryAdapter;
    public int page;
    public int selectedCategory;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();
    public void loadData() {
    }
    public void loadItems() {
    }
    public void selectCategory(int position) {
    }
    public void updateEmptyView() {
    }
    public android.app.Dialog progressDialog;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public android.text.TextWatcher searchWatcher;
    public void showEmptyMessage() {
    }
}
