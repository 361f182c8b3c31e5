package solrovex.player.activity;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activity.listeners.GridPagingScrollListener;
import app.adapter.Adapter;
import base.ActivityHost;
import models.FilterItem;
import sessions.SessionStore;
import solrovex.player.R;
import utils.AppUtils;

/**
 * What the list screens share: the top bar, the category column and the grid, which loads its
 * next page on scroll (mode of GridPagingScrollListener, -1 for a grid that does not page).
 */
public final class ListScreen {
    public static RecyclerView open(ActivityHost activity, int mode, View.OnClickListener back, View.OnClickListener categories, View.OnClickListener search) {
        activity.setContentView(R.layout.activity_list);
        ((RecyclerView) activity.findViewById(R.id.category_list)).setLayoutManager(new LinearLayoutManager(activity));
        GridLayoutManager layout = new GridLayoutManager(activity, 3);
        RecyclerView grid = activity.findViewById(R.id.grid);
        grid.setLayoutManager(layout);
        if (mode >= 0) {
            grid.addOnScrollListener(new GridPagingScrollListener(activity, layout, mode));
        }
        button(activity, R.id.btn_back, back);
        button(activity, R.id.btn_categories, categories);
        button(activity, R.id.btn_search, search);
        return grid;
    }

    private static void button(Activity activity, int id, View.OnClickListener listener) {
        View button = activity.findViewById(id);
        button.setOnClickListener(listener);
        button.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    // A protected category loads only after the parental PIN.
    public static void unlock(Activity activity, ArrayList categories, int position, Runnable load) {
        if (AppUtils.isProtected(((FilterItem) categories.get(position)).name)) {
            new SessionStore(activity, position, load::run);
        } else {
            load.run();
        }
    }

    // The grid is redrawn too: its list may have been emptied for a new category.
    public static void update(View emptyView, Adapter adapter, ArrayList items) {
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.refresh();
        }
    }
}
