// Stand-in for Media3's MediaMetricsListener: per-session playback state that is reported to the
// platform's android.media.metrics PlaybackSession.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;

import media.MediaTimeline;
import media.TrackFormat;
import playback.PlaybackFailure;
import source.PeriodId;
import tuple.ValueHolder;

public final class MetricsListener {
    public final Context context;
    public final PlaybackSession playbackSession;
    public final SessionTracker sessionTracker;
    public final long startTimeMs;
    public String activeSessionId;
    // The active session's PlaybackMetrics.Builder, or null when no session is active
    public Object metricsBuilder;
    public boolean metricsDirty;
    public int discontinuityReason;
    public int audioUnderruns;
    public PlaybackFailure pendingError;
    // 4 when the failing load was a manifest
    public int loadDataType;
    public TrackFormat currentVideoFormat;
    public TrackFormat currentAudioFormat;
    public TrackFormat currentTextFormat;
    public ValueHolder pendingVideoFormat;
    public ValueHolder pendingAudioFormat;
    public ValueHolder pendingTextFormat;
    // NetworkEvent.NETWORK_TYPE_*
    public int networkType;
    public boolean isSeeking;
    public boolean hasFatalError;
    // PlaybackStateEvent.STATE_*
    public int playbackState;

    public MetricsListener(Context context, PlaybackSession playbackSession) {
        this.context = context;
        this.playbackSession = playbackSession;
        this.sessionTracker = new SessionTracker(this);
        this.startTimeMs = SystemClock.elapsedRealtime();
    }

    public void onSessionActive(EventStamp stamp, String sessionId) {
        finishMetrics();
        activeSessionId = sessionId;
        // No player name or version is set on the new builder, and ad periods are not skipped,
        // unlike Media3.
        metricsBuilder = new PlaybackMetrics.Builder();
        updateTimeline(stamp.timeline, stamp.periodId);
    }

    public void onSessionFinished(EventStamp stamp, String sessionId) {
        if (sessionId.equals(activeSessionId)) {
            finishMetrics();
        }
    }

    /** Sends the active session's metrics, once. */
    private void finishMetrics() {
        if (metricsBuilder != null) {
            PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metricsBuilder;
            // Only the underrun count is filled in before reporting; Media3 also sets dropped and
            // played video frames and network figures.
            builder.setAudioUnderrunCount(audioUnderruns);
            playbackSession.reportPlaybackMetrics(builder.build());
        }
        metricsBuilder = null;
        activeSessionId = null;
        audioUnderruns = 0;
        metricsDirty = false;
    }

    public void updateTimeline(MediaTimeline timeline, PeriodId periodId) {
        if (metricsBuilder == null || timeline == null || periodId == null || !timeline.periodUids.contains(periodId.periodUid)) {
            return;
        }
        // Only the duration is set, whenever known; Media3 also sets stream and playback type and
        // skips the duration for live or placeholder windows.
        if (timeline.durationMs >= 0) {
            ((PlaybackMetrics.Builder) metricsBuilder).setMediaDurationMillis(timeline.durationMs);
        }
    }

    /** Pending formats count only for the active session. */
    public boolean isReportable(ValueHolder pending) {
        return pending != null && pending.sessionId != null && pending.sessionId.equals(activeSessionId);
    }

    /**
     * trackType is TrackChangeEvent's (0 audio, 1 video, 2 text); a null format turns the track
     * off. reason is a selection reason: 0 unknown, 1 initial, 2 manual, 3 adaptive, else other.
     */
    public void reportTrackChange(int trackType, long realtimeMs, TrackFormat format, int reason) {
        TrackChangeEvent.Builder event = new TrackChangeEvent.Builder(trackType).setTimeSinceCreatedMillis(realtimeMs - startTimeMs);
        if (format == null) {
            event.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        } else {
            event.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            switch (reason) {
                case 0:
                    event.setTrackChangeReason(TrackChangeEvent.TRACK_CHANGE_REASON_UNKNOWN);
                    break;
                case 1:
                    event.setTrackChangeReason(TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL);
                    break;
                case 2:
                    event.setTrackChangeReason(TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL);
                    break;
                case 3:
                    event.setTrackChangeReason(TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE);
                    break;
                default:
                    event.setTrackChangeReason(TrackChangeEvent.TRACK_CHANGE_REASON_OTHER);
                    break;
            }
            // Only sample MIME type, bitrate, width and height are copied; Media3 also reports
            // container type, codecs, channels, sample rate, language and frame rate.
            if (format.mimeType != null) {
                event.setSampleMimeType(format.mimeType);
            }
            if (format.bitrate != -1) {
                event.setBitrate(format.bitrate);
            }
            if (format.width != -1) {
                event.setWidth(format.width);
            }
            if (format.height != -1) {
                event.setHeight(format.height);
            }
        }
        metricsDirty = true;
        playbackSession.reportTrackChangeEvent(event.build());
    }
}
