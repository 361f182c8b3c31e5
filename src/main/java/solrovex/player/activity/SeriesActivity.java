package solrovex.player.activity;

import base.ActivityHost;

public class SeriesActivity extends ActivityHost {
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean isLoadMore = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    public String categoryId;
    public android.app.Dialog progressDialog;
    public android.text.TextWatcher searchWatcher;
    public app.adapter.Adapter adapter;
    public androidx.recyclerview.widget.RecyclerView categoryRecyclerView;
    public app.adapter.Adapter categoryAdapter;
    public int page;
    public int pageMode;
    public int selectedCategory;
    public static int initialFlag;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList items = new java.util.ArrayList();
    public void loadData() {
    }
    public void loadItems() {
    }
    public void loadSeries() {
    }
    public void onLoadFailed() {
    }
    public void selectCategory(int position) {
    }
}
