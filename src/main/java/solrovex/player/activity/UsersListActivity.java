package solrovex.player.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listeners.MultiActionCallback;
import base.ActivityHost;
import database.AnalyticsTracker;
import grid.GridFilterAdapter;
import solrovex.player.R;

/**
 * The saved logins: a tap signs in with one (panel account or playlist), a long press deletes it.
 */
public class UsersListActivity extends ActivityHost {
    public java.util.ArrayList items = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_list);
        // The adapter gets this very list: taps read it and deletes remove from it.
        items.addAll(new AnalyticsTracker(this).getUsers());
        ((RecyclerView) findViewById(R.id.item_list)).setAdapter(new GridFilterAdapter(this, items, new MultiActionCallback(31, this)));
    }
}
