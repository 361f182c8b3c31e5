package solrovex.player.activity;

import base.ActivityHost;

public class SearchActivity extends ActivityHost {
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public static int initialFlag;
    public void performSearch() {
    }
    public void runSearch() {
    }
    public void setEmpty(boolean enabled) {
    }
    public void showEmptyView(Boolean value) {
    }
}
