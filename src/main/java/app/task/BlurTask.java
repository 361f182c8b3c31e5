/*
 * Fetches a stream's guide listings in the background and keeps those whose start text begins with
 * the day's seasonId. The resulting list goes to the catch-up screen on the UI thread.
 */
package app.task;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.SeasonItem;
import session.SessionStore;
import solrovex.player.activity.catchup.CatchUpEpgActivity;
import u9.EpgItem;
import utils.AppUtils;

/**
 * Kind 2: loads a channel's programmes of one catch-up day off the main thread and shows them on
 * the catch-up guide.
 */
public final class BlurTask extends AsyncTask<String, Void, ArrayList> {
    public final CatchUpEpgActivity activity;
    public final int kind;
    public final SeasonItem day;

    public BlurTask(CatchUpEpgActivity activity, int kind, SeasonItem day) {
        this.activity = activity;
        this.kind = kind;
        this.day = day;
    }

    @Override
    protected ArrayList doInBackground(String... none) {
        ArrayList programmes = new ArrayList();
        try {
            SessionStore store = new SessionStore(activity);
            // Credentials come from a new SessionStore and go into the query string; the stream is
            // the activity's streamId, read on this background thread.
            JSONArray listings = new JSONObject(AppUtils.fetch(store.getServerUrl() + "player_api.php?username=" + store.getUsername() + "&password=" + store.getPassword() + "&action=get_simple_data_table&stream_id=" + activity.streamId, null)).getJSONArray("epg_listings");
            for (int i = 0; i < listings.length(); i++) {
                JSONObject p = listings.getJSONObject(i);
                // Prefix match: with seasonId "X", a start of "X 10:00" is kept and "Y 10:00" is
                // dropped.
                if (p.getString("start").startsWith(day.seasonId)) {
                    // has_archive becomes 0 when absent. A missing title, start or end throws,
                    // which ends the loop but keeps the entries already added.
                    programmes.add(new EpgItem(p.optInt("has_archive"), p.getString("title"), p.getString("start"), p.getString("end")));
                }
            }
        } catch (Exception e) {
            // No guide for that day: the list stays empty.
        }
        return programmes;
    }

    @Override
    protected void onPostExecute(ArrayList programmes) {
        activity.showPrograms(programmes);
    }
}
