package tasks;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.model.FavoriteMovie;
import app.model.LiveChannelItem;
import app.model.SeriesItem;
import database.AnalyticsTracker;
import models.FilterItem;
import session.SessionStore;
import u9.EpgItem;
import utils.AppUtils;

/**
 * Loads a list for a screen off the main thread and hands it over on the main thread. The kind
 * picks the catalogue section (1 live TV, 2 movies, 3 series, 4 playlist channels, 5 playlist
 * movies, 7 a channel's programme guide); the parameters pick what is loaded: categories, a
 * page of a category ("01" all, "02" favourites, "03" the ones with a resume position), search
 * matches, or the guide. Parameters: category id, page (from 1, 0 for no paging) and search text.
 */
public final class BackgroundTask extends AsyncTask<String, Void, ArrayList> {
    public static final int PAGE_SIZE = 30;
    private static final String[] KEYS = {"", "live", "movie", "series", "live", "movie"};
    public final Context context;
    public final int kind;
    public final Object callback;
    private boolean ok = true;

    public BackgroundTask(Context context, int kind, Object callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }

    // What was asked for, known once the parameters are: 0 categories, 1 items, 2 the guide.
    private int what;

    @Override
    protected void onProgressUpdate(Void... none) {
        if (what == 2) {
            ((callbacks.Observer) callback).showEmptyState();
        } else if (what == 0 && callback instanceof loading.Observer) {
            ((loading.Observer) callback).filterPlaylist();
        } else if (what == 0) {
            ((callbacks.ListListener) callback).showEmptyState();
        } else if (callback instanceof callbacks.LoadResultListener) {
            ((callbacks.LoadResultListener) callback).showEmptyState();
        } else {
            ((callback.LoadResultListener) callback).onLoadStarted();
        }
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        ArrayList list = new ArrayList();
        what = kind == 7 ? 2 : params.length == 0 ? 0 : 1;
        // The screen shows that loading started before any of it is done.
        publishProgress();
        try {
            if (kind == 7) {
                SessionStore store = new SessionStore(context);
                JSONArray listings = new JSONObject(AppUtils.fetch(store.getServerUrl() + "player_api.php?username=" + store.getUsername() + "&password=" + store.getPassword() + "&action=get_short_epg&stream_id=" + params[0], null)).getJSONArray("epg_listings");
                for (int i = 0; i < listings.length(); i++) {
                    JSONObject p = listings.getJSONObject(i);
                    list.add(new EpgItem(p.optInt("has_archive"), p.getString("title"), p.getString("start"), p.getString("end")));
                }
                return list;
            }
            String key = KEYS[kind];
            JSONArray source = new JSONArray(context.getSharedPreferences("tvbrasil_json", 0).getString(params.length == 0 ? "json_" + key + "_cat" : "json_" + key, "[]"));
            if (params.length == 0) {
                for (int i = 0; i < source.length(); i++) {
                    JSONObject c = source.getJSONObject(i);
                    list.add(new FilterItem(c.getString("category_id"), c.getString("category_name")));
                }
                return list;
            }
            String category = params[0];
            int page = Integer.parseInt(params[1]);
            String query = params.length > 2 ? params[2].toLowerCase(Locale.ROOT) : "";
            // Only the favourites and the resumable ones need the database.
            AnalyticsTracker db = category.equals("02") || category.equals("03") ? new AnalyticsTracker(context) : null;
            SessionStore store = new SessionStore(context);
            String live = store.getServerUrl() + "live/" + store.getUsername() + "/" + store.getPassword() + "/";
            String format = store.getStreamFormat() == 2 ? ".m3u8" : ".ts";
            int skip = page == 0 ? 0 : (page - 1) * PAGE_SIZE;
            for (int i = 0; i < source.length() && (page == 0 || list.size() < PAGE_SIZE); i++) {
                JSONObject o = source.getJSONObject(i);
                String id = o.optString(kind == 3 ? "series_id" : "stream_id");
                boolean wanted = category.equals("01")
                        || category.equals("02") && db.containsItem(kind == 1 || kind == 4 ? "fav_live" : "fav_movie", id)
                        || category.equals("03") && db.getSeekPosition("movie_seek", id, o.getString("name")) > 0
                        || category.equals(o.optString("category_id"));
                if (wanted && o.getString("name").toLowerCase(Locale.ROOT).contains(query) && skip-- <= 0) {
                    list.add(item(o, id, live + id + format));
                }
            }
            if (db != null) {
                db.close();
            }
        } catch (Exception e) {
            ok = false;
        }
        return list;
    }

    // liveUrl: where the panel serves the channel, for catalogues that don't carry the URL.
    private Object item(JSONObject o, String id, String liveUrl) {
        switch (kind) {
            case 1:
            case 4:
                return new LiveChannelItem(id, o.optString("name"), o.optString("stream_icon"), o.optString("category_id"), o.has("url") ? o.optString("url") : liveUrl);
            case 3:
                return new SeriesItem(id, o.optString("name"), o.optString("rating"), o.optString("cover"));
            default:
                // Playlist movies have no panel id; the stream URL stands for it.
                return new FavoriteMovie(o.optString("name"), o.has("url") ? o.optString("url") : id, o.optString("stream_icon"), o.optString("rating"), o.optString("container_extension"));
        }
    }

    @Override
    protected void onPostExecute(ArrayList list) {
        if (what == 2) {
            ((callbacks.Observer) callback).onEpgLoaded(list);
        } else if (what == 0 && callback instanceof loading.Observer) {
            ((loading.Observer) callback).onFilterResults(list, ok);
        } else if (what == 0) {
            ((callbacks.ListListener) callback).onSeriesLoaded(list, ok);
        } else if (callback instanceof callbacks.LoadResultListener) {
            ((callbacks.LoadResultListener) callback).handleResponse(ok ? "1" : "0", list);
        } else {
            ((callback.LoadResultListener) callback).onLoaded(ok ? "1" : "0", list);
        }
    }
}
