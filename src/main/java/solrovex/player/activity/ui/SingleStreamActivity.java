package solrovex.player.activity.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listeners.MultiActionCallback;
import base.ActivityHost;
import database.AnalyticsTracker;
import grid.GridFilterAdapter;
import solrovex.player.R;

/**
 * The saved single streams: a tap plays one, a long press deletes it.
 */
public class SingleStreamActivity extends ActivityHost {
    public java.util.ArrayList streamList = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_list);
        // The adapter gets this very list: taps read it and deletes remove from it.
        streamList.addAll(new AnalyticsTracker(this).getSingleStreams());
        ((RecyclerView) findViewById(R.id.item_list)).setAdapter(new GridFilterAdapter(this, streamList, new MultiActionCallback(30, this)));
    }
}
