// Stand-in for the Play services measurement event logger: records events and user properties in
// memory (analytics is not rebuilt; nothing is uploaded).
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventLogger {
    public final Object component;
    public final ArrayList<Event> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();

    public EventLogger(Object component) {
        this.component = component;
    }

    public void logInternalEvent(String origin, String name, Bundle params, boolean addDefaults, boolean checkRules, long timestamp) {
        events.add(new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestamp));
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        logInternalEvent(origin, name, params, true, true, timestamp);
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestamp;

        public Event(String origin, String name, Bundle params, long timestamp) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}
