/*
 * Shows a catch-up channel's guide as two lists, days and the programmes of one day, both filled
 * from BlurTask answers passed to showPrograms. onCreate asks with an empty day. The first answer
 * arrives while categories is still empty; it becomes the day list and starts a second BlurTask
 * for the last day found. Every later answer only replaces programs, so whether categories is
 * empty is what tells the two kinds of answer apart.
 */
package solrovex.player.activity.catchup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.listeners.MultiActionCallback;
import app.adapter.DeviceListAdapter;
import app.adapter.MediaListAdapter;
import app.model.SeasonItem;
import app.task.BlurTask;
import base.ActivityHost;
import solrovex.player.R;
import u9.EpgItem;

/**
 * A catch-up channel's guide: its days, and the programmes of the selected day; a past programme
 * with an archive plays from the panel's timeshift.
 */
public class CatchUpEpgActivity extends ActivityHost {
    public String streamId;
    public session.SessionStore account;
    public java.util.ArrayList categories = new java.util.ArrayList();
    public java.util.ArrayList programs = new java.util.ArrayList();
    public RecyclerView daysView;
    public RecyclerView programsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_epg);
        account = new session.SessionStore(this);
        streamId = getIntent().getStringExtra("stream_id");
        daysView = findViewById(R.id.catch_up_days);
        daysView.setLayoutManager(new LinearLayoutManager(this));
        programsView = findViewById(R.id.catch_up_programs);
        programsView.setLayoutManager(new LinearLayoutManager(this));
        // programs is handed to the adapter here, and showPrograms afterwards only clears and
        // refills that same list object before notifying.
        programsView.setAdapter(new DeviceListAdapter(account.getTimeFormat(), programs, new MultiActionCallback(18, this)));
        // An empty day matches every programme: the first answer gives the days.
        new BlurTask(this, 2, new SeasonItem("", "")).execute();
    }

    public void showPrograms(java.util.ArrayList programmes) {
        if (!categories.isEmpty()) {
            programs.clear();
            programs.addAll(programmes);
            programsView.getAdapter().notifyDataSetChanged();
            return;
        }
        for (Object programme : programmes) {
            // The day is the first 10 characters of start, so start must hold at least 10
            // characters or substring throws.
            String day = ((EpgItem) programme).start.substring(0, 10);
            // A day is added only when it differs from the last one added, so programmes must come
            // grouped by day: starts on days A, A, B give [A, B].
            if (categories.isEmpty() || !((SeasonItem) categories.get(categories.size() - 1)).seasonId.equals(day)) {
                categories.add(new SeasonItem(day, day));
            }
        }
        // The days list starts on the latest day, so its programmes load first.
        daysView.setAdapter(new MediaListAdapter((Context) this, categories, new MultiActionCallback(19, this)));
        findViewById(R.id.catch_up_empty).setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        if (!categories.isEmpty()) {
            new BlurTask(this, 2, (SeasonItem) categories.get(categories.size() - 1)).execute();
        }
    }
}
