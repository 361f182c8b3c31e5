/*
 * Starts a kind-1 BackgroundTask for the live categories. It keeps only the categories that have
 * at least one channel flagged tv_archive 1 in the live catalogue saved in the tvbrasil_json
 * preferences. archived reads those channels, either for one category or for all of them ("01").
 * The kept categories go into the categories list that the FilterAdapter draws. A tap opens
 * CatchUpLiveActivity with the chosen category's id.
 */
package solrovex.player.activity.catchup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.adapter.FilterAdapter;
import app.adapter.IndexListener;
import app.model.LiveChannelItem;
import base.ActivityHost;
import loading.Observer;
import models.FilterItem;
import solrovex.player.activity.CategoriesActivity;
import tasks.BackgroundTask;

/**
 * Catch-up: the live categories that hold channels keeping past programmes; a tap lists those
 * channels.
 */
public class CatchUpActivity extends ActivityHost implements Observer, IndexListener {
    public app.adapter.FilterAdapter catchUpLoader;
    public final ArrayList categories = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        catchUpLoader = new FilterAdapter(this, categories, this);
        CategoriesActivity.showList(this, catchUpLoader, new LinearLayoutManager(this), 9, 8);
        new BackgroundTask(this, 1, this).execute();
    }

    // The channels with an archive, of one category or of all ("01"), from the synced catalogue.
    public static ArrayList archived(Context context, String categoryId) {
        ArrayList channels = new ArrayList();
        try {
            // The "[]" default means that when no catalogue has been saved yet, the result is an
            // empty list rather than an error.
            JSONArray all = new JSONArray(context.getSharedPreferences("tvbrasil_json", 0).getString("json_live", "[]"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                // optInt gives 0 for a missing or non-numeric flag, so such channels are left out.
                // With "01", every archived channel passes; with "7", only those whose category_id
                // is "7".
                if (o.optInt("tv_archive") == 1 && (categoryId.equals("01") || categoryId.equals(o.optString("category_id")))) {
                    channels.add(new LiveChannelItem(o.optString("stream_id"), o.optString("name"), o.optString("stream_icon"), o.optString("category_id"), ""));
                }
            }
        } catch (JSONException e) {
            // Nothing synced yet: no channels.
        }
        // If the JSON is malformed, the channels read before the bad entry are still returned.
        return channels;
    }

    @Override
    public void filterPlaylist() {
    }

    @Override
    public void onFilterResults(ArrayList items, boolean success) {
        // The archive is read once for all categories and then matched against each one, rather
        // than being read again for every category.
        ArrayList channels = archived(this, "01");
        for (Object category : items) {
            for (Object channel : channels) {
                if (((LiveChannelItem) channel).categoryId.equals(((FilterItem) category).id)) {
                    categories.add(category);
                    // Stopping at the first match adds each category once, in the order the server
                    // sent them.
                    break;
                }
            }
        }
        // The adapter is refreshed only after the whole list has been built.
        catchUpLoader.refresh();
    }

    @Override
    public void onSelect(int position) {
        // The id travels as the extra "category_id".
        startActivity(new Intent(this, CatchUpLiveActivity.class).putExtra("category_id", ((FilterItem) categories.get(position)).id));
    }
}
