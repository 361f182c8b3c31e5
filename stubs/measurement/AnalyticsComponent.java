// Stand-in for the Play services measurement service object: on/off switch, clock and the
// session handler (analytics is not rebuilt; nothing is uploaded).
package measurement;

import java.time.Clock;

public final class AnalyticsComponent {
    public final Object clock = Clock.systemUTC();
    public final boolean enabled;
    public final PersistedState state;
    private final SessionHandler sessionHandler = new SessionHandler();

    public AnalyticsComponent(boolean enabled, PersistedState state) {
        this.enabled = enabled;
        this.state = state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    public final class SessionHandler {
        /** The timed-out session's id is forgotten; the next session start sets a new one. */
        public void resetSession() {
            state.sessionId.set(0);
        }
    }
}
