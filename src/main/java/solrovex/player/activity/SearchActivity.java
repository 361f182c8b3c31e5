/*
 * Reuses the shared list screen without categories and runs a search when the search box fires its
 * editor action through EditorActionHandler mode 7. performSearch turns the "page" extra into a
 * catalogue kind and a matching callback. It then starts a BackgroundTask with "01", "0" and the
 * typed text. setEmpty swaps between the empty hint and the result list.
 */
package solrovex.player.activity;

import android.os.Bundle;
import android.widget.TextView;

import app.activity.listeners.EditorActionHandler;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.SearchClickListener;
import app.activity.listeners.SearchLoadCallback;
import base.ActivityHost;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Searches one section, picked by the extra "page": "Live", "Movies", "Series", "LivePlaylist" or
 * "MoviePlaylist".
 */
public class SearchActivity extends ActivityHost {
    public android.view.View emptyView;
    public android.view.View progressBar;
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No catalogue kind is given (-1), and the second listener slot is null.
        recyclerView = ListScreen.open(this, -1, new SearchClickListener(this, 0), null, new SearchClickListener(this, 1));
        // 8 is View.GONE: the category column is hidden because a search covers the whole section.
        findViewById(R.id.category_list).setVisibility(8);
        emptyView = findViewById(R.id.empty_view);
        progressBar = findViewById(R.id.list_progress);
        ((TextView) findViewById(R.id.search_box)).setOnEditorActionListener(new EditorActionHandler(this, 7));
    }

    public void performSearch() {
        // String.valueOf turns a missing extra into "null", which matches no name and so falls
        // through to kind 2, movies.
        String page = String.valueOf(getIntent().getStringExtra("page"));
        // For example, "Live" gives 1, "LivePlaylist" gives 4, "MoviePlaylist" gives 5, and both
        // "Movies" and anything unknown give 2.
        int kind = page.equals("Series") ? 3 : page.equals("Live") ? 1 : page.equals("LivePlaylist") ? 4 : page.equals("MoviePlaylist") ? 5 : 2;
        // Series and channels come back through SearchLoadCallback, movies through PlayerCallback.
        Object callback = kind == 3 ? new SearchLoadCallback(this, 0) : kind == 1 || kind == 4 ? new SearchLoadCallback(this, 1) : new PlayerCallback(10, this);
        // The typed text is sent untrimmed, exactly as entered.
        new BackgroundTask(this, kind, callback).execute("01", "0", ((TextView) findViewById(R.id.search_box)).getText().toString());
    }

    public void runSearch() {
        performSearch();
    }

    // The list comes back with the results, since a search hides it while it runs.
    public void setEmpty(boolean enabled) {
        // 0 is VISIBLE and 8 is GONE, so exactly one of the hint and the list shows at a time.
        emptyView.setVisibility(enabled ? 0 : 8);
        recyclerView.setVisibility(enabled ? 8 : 0);
    }

    public void showEmptyView(Boolean value) {
        setEmpty(value);
    }
}
