/*
 * The source is either fetched over HTTP or read in full through the content resolver, then
 * checked for the #EXTM3U header. Lines are walked in pairs: each #EXTINF line and the URL line
 * after it become one JSON item. Each item goes into the live or the movie list, and its
 * group-title is recorded as a category. Both lists, their category arrays and their sizes are
 * written to the "tvbrasil_json" preferences. The entry may also be saved as a user. The error
 * text, or null on success, is the only value passed to onPostExecute.
 */
package q9;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashSet;

import database.AnalyticsTracker;
import u9.UserItem;
import u2.UserLoginAction;
import utils.AppUtils;

/**
 * Reads an M3U playlist from a URL or a picked file, off the main thread, into the catalogue the
 * list screens read (live channels and movies, grouped by group-title), and tells the action.
 */
public final class PlaylistTask extends AsyncTask<Void, Void, String> {
    public final Context context;
    // Whether the playlist is also added to the saved users.
    public final Boolean save;
    public final String url;
    public final UserLoginAction action;

    public PlaylistTask(Context context, Boolean save, String url, UserLoginAction action) {
        this.context = context;
        this.save = save;
        this.url = url;
        this.action = action;
    }

    @Override
    protected String doInBackground(Void... none) {
        try {
            String text;
            // Anything starting with "http", https included, is fetched. Everything else is opened
            // as a content or file URI.
            if (url.startsWith("http")) {
                text = AppUtils.fetch(url, null);
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url.contains("://") ? url : "file://" + url))) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    // Decoding happens once the whole stream is in memory, so a UTF-8 character
                    // split across two reads stays intact.
                    text = body.toString("UTF-8");
                }
            }
            // Leading whitespace is ignored. A body without the header reports "not a playlist"
            // instead of storing an empty catalogue.
            if (!text.trim().startsWith("#EXTM3U")) {
                return "not a playlist";
            }
            JSONArray live = new JSONArray();
            JSONArray movies = new JSONArray();
            LinkedHashSet<String> liveGroups = new LinkedHashSet<>();
            // LinkedHashSet keeps each group once, in first-seen order; that order becomes the
            // category order.
            LinkedHashSet<String> movieGroups = new LinkedHashSet<>();
            String info = null;
            // An #EXTINF line is held until the next non-blank line that doesn't start with "#",
            // which is its URL. Other # lines in between are skipped, and a second #EXTINF
            // replaces the first.
            for (String line : text.split("\r?\n")) {
                line = line.trim();
                if (line.startsWith("#EXTINF")) {
                    info = line;
                } else if (info != null && !line.isEmpty() && !line.startsWith("#")) {
                    String group = attribute(info, "group-title");
                    // An entry is a movie when its URL has a /movie/ path or ends in .mp4, .mkv or
                    // .avi. The match is case-sensitive, so ".MP4" stays live.
                    boolean movie = line.contains("/movie/") || line.matches(".*\\.(mp4|mkv|avi)$");
                    // The name is the text after the last comma. For example, `#EXTINF:-1
                    // group-title="News",Channel One` gives "Channel One". The group name itself
                    // serves as category_id.
                    JSONObject item = new JSONObject().put("name", info.substring(info.lastIndexOf(',') + 1).trim()).put("stream_icon", attribute(info, "tvg-logo")).put("category_id", group).put("url", line).put("rating", "");
                    // stream_id counts from 1 within its own list, so the first live and the first
                    // movie entry both get "1". The extension is the text after the URL's last
                    // dot, or the whole URL when it has no dot.
                    item.put("stream_id", String.valueOf((movie ? movies : live).length() + 1)).put("container_extension", line.substring(line.lastIndexOf('.') + 1));
                    (movie ? movies : live).put(item);
                    (movie ? movieGroups : liveGroups).add(group);
                    // Clearing info means a URL line with no #EXTINF of its own is skipped.
                    info = null;
                }
            }
            // Both lists and their counts replace whatever was stored under these keys, even when
            // a list is empty.
            SharedPreferences.Editor editor = context.getSharedPreferences("tvbrasil_json", 0).edit();
            editor.putString("json_live", live.toString()).putString("json_live_cat", groups(liveGroups)).putInt("live_size_all", live.length());
            editor.putString("json_movie", movies.toString()).putString("json_movie_cat", groups(movieGroups)).putInt("movie_size_all", movies.length());
            editor.apply();
            if (save) {
                // action.data is cast to String and saved together with the source url and the
                // "playlist" tag.
                new AnalyticsTracker(context).insertLogin(new UserItem("", (String) action.data, "", "", url, "playlist"));
            }
            return null;
        } catch (Exception e) {
            // Any exception becomes its message as the error text. A null message becomes the text
            // "null", so onPostExecute still sees a failure.
            return String.valueOf(e.getMessage());
        }
    }

    /**
     * Example: with group-title="News" in the line, the value between the opening quote and the
     * next quote is "News". A missing attribute gives "".
     */
    private static String attribute(String info, String name) {
        int start = info.indexOf(name + "=\"");
        return start < 0 ? "" : info.substring(start + name.length() + 2, info.indexOf('"', start + name.length() + 2));
    }

    /**
     * Each name serves as both category_id and category_name, matching the category_id on the
     * items. Entries with no group-title form one category with an empty name.
     */
    private static String groups(LinkedHashSet<String> names) throws Exception {
        JSONArray list = new JSONArray();
        for (String name : names) {
            list.put(new JSONObject().put("category_id", name).put("category_name", name));
        }
        return list.toString();
    }

    @Override
    protected void onPostExecute(String error) {
        // A null error is reported as success.
        action.onPlaylistResult(error == null, error);
    }
}
