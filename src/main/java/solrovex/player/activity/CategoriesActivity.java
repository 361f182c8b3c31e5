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
    public static int initialFlag;
    public final ArrayList categories = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        filterAdapter = new FilterAdapter(this, categories, this);
        RecyclerView list = findViewById(R.id.search_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(filterAdapter);
        EditText search = findViewById(R.id.search_box);
        search.setOnEditorActionListener(new EditorActionHandler(this, 0));
        search.addTextChangedListener(new SearchTextWatcher(this, 0));
        new BackgroundTask(this, 1, this).execute();
    }

    @Override
    public void filterPlaylist() {
    }

    @Override
    public void onFilterResults(ArrayList items, boolean success) {
        categories.addAll(items);
        filterAdapter.refresh();
    }

    @Override
    public void onSelect(int position) {
        startActivity(new Intent(this, LiveTvActivity.class).putExtra("category_id", ((FilterItem) categories.get(position)).id));
    }
}
