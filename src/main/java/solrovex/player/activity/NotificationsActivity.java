/*
 * Fetches the panel's notifications.php JSON array on a background thread and turns each object
 * into a NotificationItem. Then, on the UI thread, it replaces the contents of the static items
 * list and binds that list to the recycler. NotificationsWebActivity reads the picked notice from
 * this same static list, so the list has to be filled here before a notice's page opens. If the
 * fetch or parse fails, whatever was parsed before the error is shown like any other result.
 */
package solrovex.player.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import C5.DisplayHolder;
import app.adapter.NotificationsAdapter;
import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;
import u9.NotificationItem;
import utils.AppUtils;

/**
 * The panel's notices; a tap opens the notice's page.
 */
public class NotificationsActivity extends ActivityHost {
    // Where the page screen finds the notice picked here.
    public static final ArrayList items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        setTitle(R.string.notifications);
        RecyclerView list = findViewById(R.id.rv_notifications);
        list.setLayoutManager(new LinearLayoutManager(this));
        TextView empty = findViewById(R.id.notifications_empty);
        String url = new SessionStore(this).getServerUrl() + "notifications.php";
        // The fetch runs on its own thread because Android refuses network access on the main
        // thread.
        new Thread(() -> {
            ArrayList loaded = new ArrayList();
            try {
                JSONArray all = new JSONArray(AppUtils.fetch(url, null));
                for (int i = 0; i < all.length(); i++) {
                    JSONObject n = all.getJSONObject(i);
                    // optString gives "" for a missing key, so a notice lacking a field still
                    // loads with that field empty.
                    loaded.add(new NotificationItem(n.optString("id"), n.optString("title"), n.optString("message"), n.optString("url")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                // The shared list is cleared and refilled on the UI thread, so it never changes
                // while the adapter draws it, and opening the screen again does not duplicate
                // notices.
                items.clear();
                items.addAll(loaded);
                list.setAdapter(new NotificationsAdapter(new DisplayHolder(this), items));
                empty.setText(R.string.notifications_empty);
                // 0 is View.VISIBLE and 8 is View.GONE, so the empty hint shows only when nothing
                // was loaded.
                empty.setVisibility(items.isEmpty() ? 0 : 8);
            });
        }).start();
    }
}
