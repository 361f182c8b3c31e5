// Stand-in for the Play services measurement persisted values: session values kept in
// SharedPreferences, and the preferences themselves for other values kept there.
package measurement;

import android.content.SharedPreferences;

public final class PersistedState {
    // A session ends after 30 minutes without activity
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public final Flag startNewSession;
    public final Number lastActivityTime;
    public final Number sessionId;
    public final Text firstOpenReferrer;
    public final SharedPreferences prefs;

    public PersistedState(SharedPreferences prefs) {
        this.prefs = prefs;
        startNewSession = new Flag(prefs, "start_new_session");
        lastActivityTime = new Number(prefs, "last_activity_time");
        sessionId = new Number(prefs, "session_id");
        firstOpenReferrer = new Text(prefs, "first_open_referrer");
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MS;
    }

    public static final class Flag {
        public final SharedPreferences prefs;
        public final String key;

        public Flag(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public boolean get() {
            return prefs.getBoolean(key, false);
        }

        public void set(boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class Number {
        public final SharedPreferences prefs;
        public final String key;

        public Number(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public long get() {
            return prefs.getLong(key, 0);
        }

        public void set(long value) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static final class Text {
        public final SharedPreferences prefs;
        public final String key;

        public Text(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public String get() {
            return prefs.getString(key, null);
        }
    }
}
