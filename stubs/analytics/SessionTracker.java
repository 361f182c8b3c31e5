// Stand-in for Media3's DefaultPlaybackSessionManager: one session per playlist item instance,
// the current one, and their ends reported to the metrics listener.
package analytics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import media.MediaTimeline;
import source.PeriodId;

public final class SessionTracker {
    public final MetricsListener listener;
    public final Map<String, SessionInfo> sessions = new LinkedHashMap<>();
    public MediaTimeline timeline;
    public String currentSessionId;

    public SessionTracker(MetricsListener listener) {
        this.listener = listener;
    }

    public synchronized String sessionIdFor(MediaTimeline timeline, PeriodId periodId) {
        return sessionFor(periodId).sessionId;
    }

    /** Marks the stamp's session as created and makes it the current one. */
    public synchronized void updateSessions(EventStamp stamp) {
        // Unlike Media3, stale events are not skipped, ad sessions are not made and creation is
        // not reported.
        updateCurrentSession(stamp);
    }

    public synchronized void updateCurrentSession(EventStamp stamp) {
        if (stamp.periodId == null) {
            return;
        }
        SessionInfo session = sessionFor(stamp.periodId);
        session.created = true;
        if (!session.sessionId.equals(currentSessionId)) {
            currentSessionId = session.sessionId;
            listener.onSessionActive(stamp, session.sessionId);
        }
    }

    /** Sessions left behind by the jump end; the stamp's session becomes current. */
    public synchronized void onDiscontinuity(EventStamp stamp, int reason) {
        // The reason is ignored; Media3 uses it to tell the listener whether the session ended by
        // automatic transition.
        Iterator<SessionInfo> it = sessions.values().iterator();
        while (it.hasNext()) {
            SessionInfo session = it.next();
            if (session.isFinishedAt(stamp)) {
                it.remove();
                if (session.created) {
                    clearCurrentSession(session);
                    listener.onSessionFinished(stamp, session.sessionId);
                }
            }
        }
        updateCurrentSession(stamp);
    }

    public synchronized void finishAllSessions(EventStamp stamp) {
        currentSessionId = null;
        Iterator<SessionInfo> it = sessions.values().iterator();
        while (it.hasNext()) {
            SessionInfo session = it.next();
            it.remove();
            if (session.created) {
                listener.onSessionFinished(stamp, session.sessionId);
            }
        }
    }

    public synchronized void clearCurrentSession(SessionInfo session) {
        if (session.sessionId.equals(currentSessionId)) {
            currentSessionId = null;
        }
    }

    private SessionInfo sessionFor(PeriodId periodId) {
        for (SessionInfo session : sessions.values()) {
            // Matches on window sequence number alone; Media3 also weighs window index and ad
            // groups.
            if (session.periodId.windowSequenceNumber == periodId.windowSequenceNumber) {
                return session;
            }
        }
        SessionInfo session = new SessionInfo(UUID.randomUUID().toString(), periodId);
        sessions.put(session.sessionId, session);
        return session;
    }
}
