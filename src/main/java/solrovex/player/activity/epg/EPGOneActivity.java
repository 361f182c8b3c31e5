/*
 * Loads the live channels with a BackgroundTask of type 1. Once they arrive in handleResponse, it
 * asks a type 7 task for the guide of the channel at selectedIndex. showEpg renders that answer
 * into one text view, one line per programme. EPGTwoActivity extends this class and overrides
 * loadEpg, so the same startup path feeds both guides.
 */
package solrovex.player.activity.epg;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activity.listeners.MultiActionCallback;
import app.activity.listeners.PlayerCallback;
import app.model.LiveChannelItem;
import base.ActivityHost;
import callbacks.LoadResultListener;
import session.SessionStore;
import solrovex.player.R;
import tasks.BackgroundTask;
import u9.EpgItem;
import utils.AppUtils;

/**
 * Programme guide: the live channels, and the coming programmes of the selected one. The second
 * guide (EPGTwoActivity) shows only what is on now.
 */
public class EPGOneActivity extends ActivityHost implements LoadResultListener {
    public android.view.View progressBar;
    public app.adapter.MediaListAdapter adapter;
    /**
     * Index into channels of the channel whose guide is asked for; it starts at 0, so the first
     * load is the first channel's.
     */
    public int selectedIndex;
    public SessionStore preferences;
    public final ArrayList channels = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg);
        preferences = new SessionStore(this);
        progressBar = findViewById(R.id.epg_progress);
        RecyclerView list = findViewById(R.id.epg_channels);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The callback code depends on the runtime class: 1 when this is an EPGTwoActivity, 2
        // otherwise.
        adapter = new app.adapter.MediaListAdapter((Context) this, channels, new MultiActionCallback(this instanceof EPGTwoActivity ? 1 : 2, this), (byte) 0);
        list.setAdapter(adapter);
        new BackgroundTask(this, 1, this).execute("01", "0");
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void handleResponse(String status, ArrayList items) {
        // Items are appended, and loadEpg runs only when the list holds at least one channel,
        // since it indexes channels.
        channels.addAll(items);
        adapter.refresh();
        if (!channels.isEmpty()) {
            loadEpg();
        }
    }

    // A null list means the channel has no guide.
    public static void showEpg(EPGOneActivity activity, ArrayList list) {
        // A non-null empty list gives an empty text, unlike null.
        StringBuilder text = new StringBuilder(list == null ? activity.getString(R.string.no_results) : "");
        for (int i = 0; list != null && i < list.size(); i++) {
            EpgItem programme = (EpgItem) list.get(i);
            // Each line is the start time in the saved time format, then two spaces, then the
            // title. The title is Base64-decoded with default flags and turned into a String with
            // the platform's default charset.
            text.append(AppUtils.formatTime(programme.start, activity.preferences.getTimeFormat())).append("  ")
                    .append(new String(Base64.decode(programme.title, 0))).append('\n');
        }
        ((TextView) activity.findViewById(R.id.epg_programmes)).setText(text);
    }

    public void loadEpg() {
        new BackgroundTask(this, 7, new PlayerCallback(15, this)).execute(((LiveChannelItem) channels.get(selectedIndex)).streamId);
    }
}
