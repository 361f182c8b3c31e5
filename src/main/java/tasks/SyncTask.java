/*
 * An AsyncTask: onPreExecute tells the target that a sync began, doInBackground fetches the
 * section's categories and then its items from player_api.php with the stored credentials and
 * stores both with the item count in one edit, and onPostExecute passes on the status and message.
 * The target is checked against two listener types in turn; anything else is cast to
 * app.player.tasks.LoadListener.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import session.SessionStore;
import utils.AppUtils;

/**
 * Downloads one section of the signed-in account's catalogue (0 live TV, 1 movies, 2 series) off
 * the main thread into the "tvbrasil_json" store the list screens read, and reports to the home
 * screen's sync callback: "1" done, "3" with the panel's own message, anything else a failure.
 */
public final class SyncTask extends AsyncTask<Void, Void, String[]> {
    /**
     * Both arrays are indexed by section. Section 1 fetches get_vod_categories and get_vod_streams
     * and stores them as json_movie_cat, json_movie and movie_size_all.
     */
    private static final String[] ACTIONS = {"live", "vod", "series"};
    private static final String[] KEYS = {"live", "movie", "series"};
    public final Context context;
    public final int section;
    public final Object target;

    public SyncTask(Context context, int section, Object target) {
        this.context = context;
        this.section = section;
        this.target = target;
    }

    @Override
    protected void onPreExecute() {
        if (target instanceof listener.LoadListener) {
            ((listener.LoadListener) target).startProgress();
        } else if (target instanceof listeners.LoadListener) {
            ((listeners.LoadListener) target).onSyncStart();
        } else {
            ((app.player.tasks.LoadListener) target).onStart();
        }
    }

    @Override
    protected String[] doInBackground(Void... none) {
        SessionStore store = new SessionStore(context);
        String api = store.getServerUrl() + "player_api.php?username=" + store.getUsername() + "&password=" + store.getPassword() + "&action=get_";
        String action = ACTIONS[section];
        try {
            JSONArray categories = new JSONArray(AppUtils.fetch(api + action + "_categories", null));
            // Series use the get_series action, not get_series_streams.
            JSONArray items = new JSONArray(AppUtils.fetch(api + (section == 2 ? "series" : action + "_streams"), null));
            String key = KEYS[section];
            // Written only after both replies parse, so a failure leaves the stored catalogue as
            // it was; apply writes asynchronously.
            context.getSharedPreferences("tvbrasil_json", 0).edit().putString("json_" + key + "_cat", categories.toString()).putString("json_" + key, items.toString()).putInt(key + "_size_all", items.length()).apply();
            return new String[]{"1", ""};
        } catch (Exception e) {
            JSONObject refusal = new JSONObject();
            try {
                // When the exception message is the panel's JSON, its user_info object is kept.
                refusal = new JSONObject(e.getMessage()).getJSONObject("user_info");
            } catch (Exception notPanel) {
                // Not a reply of the panel: a plain failure.
            }
            // A message that is not panel JSON leaves refusal empty, giving {"0", message};
            // String.valueOf turns a null message into "null".
            return refusal.has("message") ? new String[]{"3", refusal.optString("message")} : new String[]{"0", String.valueOf(e.getMessage())};
        }
    }

    @Override
    protected void onPostExecute(String[] result) {
        if (target instanceof listener.LoadListener) {
            ((listener.LoadListener) target).onStatus(result[0], result[1]);
        } else if (target instanceof listeners.LoadListener) {
            ((listeners.LoadListener) target).onSyncResult(result[0], result[1]);
        } else {
            ((app.player.tasks.LoadListener) target).onResult(result[0], result[1]);
        }
    }
}
