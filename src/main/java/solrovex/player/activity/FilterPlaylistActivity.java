package solrovex.player.activity;

import base.ActivityHost;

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
    public int page;
    public int selectedIndex;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();
    public void loadCategory(int position) {
    }
    public void loadItems() {
    }
    public void refreshList() {
    }
    public void showEmptyMessage() {
    }
    public void updateEmptyView() {
    }
}
