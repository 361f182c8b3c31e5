/*
 * The same categories list is handed to the adapter and read again in onSelect. showList builds
 * the layout, and BackgroundTask of kind 1 is started with this screen as its observer. Its
 * results arrive through onFilterResults, which appends them and refreshes the adapter. A tap
 * passes the chosen FilterItem's id to LiveTvActivity. Other search screens reuse showList with
 * their own branch numbers.
 */
package solrovex.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activity.listeners.EditorActionHandler;
import app.activity.listeners.SearchTextWatcher;
import app.adapter.FilterAdapter;
import app.adapter.IndexListener;
import base.ActivityHost;
import loading.Observer;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * The live categories with a search box; a tap opens live TV on that category.
 */
public class CategoriesActivity extends ActivityHost implements Observer, IndexListener {
    public app.adapter.FilterAdapter filterAdapter;
    /**
     * This is a raw list; every element must be a FilterItem for the cast in onSelect.
     */
    public final ArrayList categories = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterAdapter = new FilterAdapter(this, categories, this);
        // showList calls setContentView, so it must run before any findViewById on this screen.
        showList(this, filterAdapter, new LinearLayoutManager(this), 0, 0);
        // The categories arrive later through onFilterResults.
        new BackgroundTask(this, 1, this).execute();
    }

    // The screens made of a search box over one list; the two numbers pick the screen's branch in
    // EditorActionHandler and SearchTextWatcher.
    public static void showList(ActivityHost screen, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layout, int editorAction, int textWatch) {
        screen.setContentView(R.layout.activity_search_list);
        RecyclerView list = screen.findViewById(R.id.search_list);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        EditText search = screen.findViewById(R.id.search_box);
        search.setOnEditorActionListener(new EditorActionHandler(screen, editorAction));
        search.addTextChangedListener(new SearchTextWatcher(screen, textWatch));
    }

    @Override
    public void filterPlaylist() {
    }

    @Override
    public void onFilterResults(ArrayList items, boolean success) {
        // Items are appended to what is already there, and the success flag is not read.
        categories.addAll(items);
        filterAdapter.refresh();
    }

    @Override
    public void onSelect(int position) {
        // The position indexes categories directly, and the category id is sent as the category_id
        // extra.
        startActivity(new Intent(this, LiveTvActivity.class).putExtra("category_id", ((FilterItem) categories.get(position)).id));
    }
}
