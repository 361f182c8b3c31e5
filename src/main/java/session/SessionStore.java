/*
 * Every getter falls back to "", false, 0 or true when a key is unset. Every setter applies
 * asynchronously through one shared editor. saveLogin writes the account values as strings under
 * LOGIN_KEYS, position by position. logout removes those same keys and the sync dates, so saving
 * and clearing depend on the same key list. The date helpers store a formatted timestamp or an
 * empty string.
 */
package session;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The signed-in account, sync dates and settings, in the "streambox_sph" preferences. Several
 * screens reach the same values under different method names.
 */
public final class SessionStore {
    /**
     * The order must match the values array in saveLogin: index 10 is https, 12 is auth, and
     * output_formats is last. Both the save loop and logout walk this list.
     */
    private static final String[] LOGIN_KEYS = {"username", "password", "exp_date", "is_trial", "active_cons", "created_at", "max_connections", "server_url", "port", "https_port", "https", "status", "auth", "time_now", "timezone", "server_protocol", "rtmp_port", "timestamp_now", "message_count", "message", "output_formats"};
    public final SharedPreferences prefs;
    /**
     * One editor is shared by all writes, so any puts still pending go out with the next apply.
     */
    public final SharedPreferences.Editor editor;

    public SessionStore(Context context) {
        this.prefs = context.getSharedPreferences("streambox_sph", 0);
        this.editor = prefs.edit();
    }

    public String getString(String key) {
        // A missing key reads as "", never null.
        return prefs.getString(key, "");
    }

    public String getDate(String key) {
        return getString(key);
    }

    public void saveDate(String key) {
        // Stores the current time as day/month/year hour:minute, in 24-hour form with
        // default-locale digits.
        editor.putString(key, new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date())).apply();
    }

    public void updateDate(String key) {
        saveDate(key);
    }

    public void markUpdated(String key) {
        saveDate(key);
    }

    public void clearDate(String key) {
        // An empty string is also what getDate returns for a key that was never set, so a cleared
        // date and a never-synced one read the same.
        editor.putString(key, "").apply();
    }

    public void markFailed(String key) {
        clearDate(key);
    }

    public void saveLogin(String username, String password, String expDate, int isTrial, String activeCons, String createdAt, String maxConnections, String serverUrl, String port, String httpsPort, boolean https, String status, int auth, String timeNow, String timezone, String protocol, String rtmpPort, String timestamp, int messageCount, String message, String outputFormats) {
        // Every value is stored as text, the int and boolean ones included: isTrial 1 becomes "1"
        // and https true becomes "true". Read them back with getString and parse them.
        Object[] values = {username, password, expDate, isTrial, activeCons, createdAt, maxConnections, serverUrl, port, httpsPort, https, status, auth, timeNow, timezone, protocol, rtmpPort, timestamp, messageCount, message, outputFormats};
        for (int i = 0; i < values.length; i++) {
            editor.putString(LOGIN_KEYS[i], String.valueOf(values[i]));
        }
        editor.apply();
    }

    public void saveAccountInfo(String username, String password, String expDate, int isTrial, String activeCons, String createdAt, String maxConnections, String serverUrl, String port, String httpsPort, boolean https, String status, int auth, String timeNow, String timezone, String protocol, String rtmpPort, String timestamp, int messageCount, String message, String outputFormats) {
        saveLogin(username, password, expDate, isTrial, activeCons, createdAt, maxConnections, serverUrl, port, httpsPort, https, status, auth, timeNow, timezone, protocol, rtmpPort, timestamp, messageCount, message, outputFormats);
    }

    public String getServerUrl() {
        return getString("server_url");
    }

    public String getUsername() {
        return getString("username");
    }

    public String getPassword() {
        return getString("password");
    }

    public String baseUrl() {
        return getServerUrl();
    }

    public String username() {
        return getUsername();
    }

    public String password() {
        return getPassword();
    }

    public boolean isLoggedIn() {
        // Defaults to false; within this class, only logout writes islogged.
        return prefs.getBoolean("islogged", false);
    }

    public boolean isLogged() {
        return isLoggedIn();
    }

    public void logout() {
        for (String key : LOGIN_KEYS) {
            editor.remove(key);
        }
        // The sync dates belonged to the account's catalogue, which signing out clears.
        editor.remove("date_tv").remove("date_movies").remove("date_series");
        // login_type becomes "none". Keys outside LOGIN_KEYS and the three dates, such as
        // stream_format and playlist_name, stay as they were.
        editor.putBoolean("islogged", false).putString("login_type", "none").apply();
    }

    public void clearLogin() {
        logout();
    }

    public void clearSession() {
        logout();
    }

    public void setLoginType(String type) {
        editor.putString("login_type", type).apply();
    }

    // 0: none given, 1: transport stream, 2: HLS.
    public void setStreamFormat(int format) {
        editor.putInt("stream_format", format).apply();
    }

    public void setFormat(int format) {
        setStreamFormat(format);
    }

    public int getStreamFormat() {
        // Returns 0 when never set.
        return prefs.getInt("stream_format", 0);
    }

    public void setPlaylistName(String name) {
        editor.putString("playlist_name", name).apply();
    }

    public Boolean getTimeFormat() {
        // Defaults to true when unset, and is returned boxed.
        return prefs.getBoolean("time_format", true);
    }
}
