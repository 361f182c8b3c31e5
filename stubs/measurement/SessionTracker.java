// Stand-in for the Play services measurement session controller's state: it must be used from its
// worker thread.
package measurement;

import android.util.Log;

import java.util.concurrent.Future;

public final class SessionTracker {
    public final Object component;
    public final PersistedState state;
    public final EventLogger eventLogger;
    public final Thread workerThread;
    public final Logger logger = new Logger();
    // The scheduled end of the current session, if any
    public Future<?> timeout;

    public SessionTracker(AnalyticsComponent component, PersistedState state, EventLogger eventLogger, Thread workerThread) {
        this.component = component;
        this.state = state;
        this.eventLogger = eventLogger;
        this.workerThread = workerThread;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public PersistedState getPersistedState() {
        return state;
    }

    public Logger getLogger() {
        return logger;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public void cancelTimeout() {
        if (timeout != null) {
            timeout.cancel(false);
            timeout = null;
        }
    }

    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
