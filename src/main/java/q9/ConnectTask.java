/*
 * The callback may be any of several listener types, and each hook picks its call by instanceof.
 * onPreExecute looks among load listeners for a start call, and onPostExecute looks among login
 * listeners for the result call. doInBackground reduces the panel's user_info and server_info to
 * one 23-slot Object array. That array is the only state passed between the threads. Its slot
 * order and boxed types must match every listener's parameter list, because onPostExecute casts
 * slot by slot.
 */
package q9;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import ha.Payload;
import utils.AppUtils;

/**
 * Signs in to the panel at url with the given body, off the main thread, and hands the 23 account
 * values to whichever login callback it was given, on the main thread. Status "1" is a granted
 * login; otherwise the message is the panel's refusal, or empty when no panel answered.
 */
public final class ConnectTask extends AsyncTask<Void, Void, Object[]> {
    public final Object callback;
    public final String url;
    public final Payload body;

    public ConnectTask(Object callback, String url, Payload body) {
        this.callback = callback;
        this.url = url;
        this.body = body;
    }

    public static String baseOf(String url) {
        String base = url.endsWith(".php") ? url.substring(0, url.lastIndexOf('/') + 1) : url;
        return base.endsWith("/") ? base : base + "/";
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the fetch. Only the first matching type gets its start
        // call, and a callback of none of these types gets no start call.
        if (callback instanceof callbacks.LoginListener) {
            ((callbacks.LoginListener) callback).showEmptyState();
        } else if (callback instanceof listener.LoadListener) {
            ((listener.LoadListener) callback).startProgress();
        } else if (callback instanceof listeners.LoadListener) {
            ((listeners.LoadListener) callback).onSyncStart();
        } else if (callback instanceof app.player.tasks.LoadListener) {
            ((app.player.tasks.LoadListener) callback).onStart();
        }
    }

    @Override
    protected Object[] doInBackground(Void... none) {
        // The same normalized base is returned in slot 8 as the server URL, so callers receive it
        // with its trailing slash.
        String base = baseOf(url);
        try {
            // The reply must be a JSON object with a user_info object. getJSONObject throws when
            // it is absent, which sends control to the catch.
            JSONObject reply = new JSONObject(AppUtils.fetch(base + "player_api.php", body.form));
            JSONObject user = reply.getJSONObject("user_info");
            JSONObject server = reply.optJSONObject("server_info");
            // A login counts only when auth is exactly 1 and server_info is an object. Otherwise
            // the user's message is returned as the refusal, and optString gives "" when it is
            // missing.
            if (user.optInt("auth") != 1 || server == null) {
                return refused(user.optString("message"));
            }
            JSONArray formats = user.optJSONArray("allowed_output_formats");
            // Example: ["m3u8","ts"] joins to "\"m3u8\",\"ts\"", and stripping the quotes leaves
            // "m3u8,ts". A missing array gives "".
            String allowed = formats == null ? "" : formats.join(",").replace("\"", "");
            // Slots in order: 0 status "1", 8 the normalized base, 11 allowed formats, 12 true
            // only when server_protocol is exactly "https", 20 a message count fixed at 0, 22 the
            // server's url. Slots 4, 14 and 20 are Integer and slot 12 is Boolean, as the casts in
            // onPostExecute require.
            return new Object[]{"1", user.optString("username"), user.optString("password"), user.optString("exp_date"), user.optInt("is_trial"), user.optString("active_cons"), user.optString("created_at"), user.optString("max_connections"), base, server.optString("port"), server.optString("https_port"), allowed, "https".equals(server.optString("server_protocol")), user.optString("status"), user.optInt("auth"), server.optString("time_now"), server.optString("timezone"), server.optString("server_protocol"), server.optString("rtmp_port"), server.optString("timestamp_now"), 0, user.optString("message"), server.optString("url")};
        } catch (Exception e) {
            // No reply of the panel: the screens show their own failure text.
            return refused("");
        }
    }

    /**
     * Returns the same 23 slots with status "0", empty strings, zeros and false, so the result
     * casts succeed on failure too. Only slot 21, the message, can carry text.
     */
    private static Object[] refused(String message) {
        return new Object[]{"0", "", "", "", 0, "", "", "", "", "", "", "", false, "", 0, "", "", "", "", "", 0, message, ""};
    }

    @Override
    protected void onPostExecute(Object[] v) {
        // Runs on the main thread. Any callback that is not one of the first three login types is
        // cast to app.player.tasks.LoginListener.
        if (callback instanceof callbacks.LoginListener) {
            ((callbacks.LoginListener) callback).onSignInResult((String) v[0], (String) v[1], (String) v[2], (String) v[3], (int) v[4], (String) v[5], (String) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11], (boolean) v[12], (String) v[13], (int) v[14], (String) v[15], (String) v[16], (String) v[17], (String) v[18], (String) v[19], (int) v[20], (String) v[21], (String) v[22]);
        } else if (callback instanceof listener.LoginListener) {
            ((listener.LoginListener) callback).onLoginSuccess((String) v[0], (String) v[1], (String) v[2], (String) v[3], (int) v[4], (String) v[5], (String) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11], (boolean) v[12], (String) v[13], (int) v[14], (String) v[15], (String) v[16], (String) v[17], (String) v[18], (String) v[19], (int) v[20], (String) v[21], (String) v[22]);
        } else if (callback instanceof listeners.LoginListener) {
            ((listeners.LoginListener) callback).onLogin((String) v[0], (String) v[1], (String) v[2], (String) v[3], (int) v[4], (String) v[5], (String) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11], (boolean) v[12], (String) v[13], (int) v[14], (String) v[15], (String) v[16], (String) v[17], (String) v[18], (String) v[19], (int) v[20], (String) v[21], (String) v[22]);
        } else {
            ((app.player.tasks.LoginListener) callback).onLogin((String) v[0], (String) v[1], (String) v[2], (String) v[3], (int) v[4], (String) v[5], (String) v[6], (String) v[7], (String) v[8], (String) v[9], (String) v[10], (String) v[11], (boolean) v[12], (String) v[13], (int) v[14], (String) v[15], (String) v[16], (String) v[17], (String) v[18], (String) v[19], (int) v[20], (String) v[21], (String) v[22]);
        }
    }
}
