/*
 * Bundles unrelated callbacks behind one class, and what owner and payload hold depends on the
 * method that runs. Playback event batches cast them to an AnalyticsHub and a PlayerHandle,
 * message display to a MessageDisplayController and an Activity, execute to an adapter and a row
 * holder, and invoke to an EventStamp and a MediaLoadInfo. Each instance serves one of these uses,
 * and calling another method casts the fields to the wrong types. invoke stores a track format as
 * pending on a MetricsListener, and onPlaybackEvents later reports it to the platform playback
 * session, together with errors, network type and playback state. execute deletes one list row
 * from its database table and from the adapter's list, then refreshes the view.
 */
package app.adapter;

import recycler.ItemHolder;

import android.app.Activity;
import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.PlaybackMetrics;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import solrovex.player.activity.DownloadActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import media.DrmData;
import media.DrmSchemes;
import media.EventFlags;
import media.MalformedMediaException;
import media.MediaTimeline;
import media.PlayerHandle;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.TrackInfo;

import analytics.AnalyticsHub;
import analytics.EventStamp;
import analytics.MetricsEvents;
import analytics.MetricsListener;
import analytics.SessionInfo;
import analytics.SessionTracker;
import audio.AudioInitException;
import audio.AudioWriteException;
import codec.DecoderFailure;
import codec.DecoderInitException;
import collect.ReadOnlyListIterator;
import R.MultiAdapter;
import database.AnalyticsTracker;
import datasource.ContentTypeException;
import datasource.FileFailure;
import datasource.HttpFailure;
import datasource.HttpStatusException;
import datasource.UdpFailure;
import displaycallback.DisplayCallbacks;
import drm.DrmSessionFailure;
import drm.DrmUnsupportedException;
import drm.KeysExpiredFailure;
import grid.GridFilterAdapter;
import inappdisplay.MessageDisplayController;
import inapplog.DisplayLog;
import load.MediaLoadInfo;
import mediautil.EventsFinishedListener;
import mediautil.ListenerEvent;
import mediautil.MetricsCompat;
import mediautil.NetworkMonitor;
import mediautil.Platform;
import messagemodel.InAppMessageData;
import app.model.DownloadItem;
import u9.SingleStreamItem;
import u9.UserItem;
import playback.PlaybackFailure;
import source.PeriodId;
import tuple.ValueHolder;

public final class TaskRunner
        implements FirebaseInAppMessagingDisplay, EventsFinishedListener, ListenerEvent {
    /**
     * Second object a callback works on, cast to a different type in each method.
     */
    public final Object payload;
    /**
     * Object the callback acts on; the method the instance is built for fixes its type.
     */
    public final Object owner;
    /**
     * Selects the branch of execute: 0 deletes a download, 1 a single stream, and any other value
     * a user; the other methods ignore it.
     */
    public final int mode;

    /**
     * The arguments come in the order owner, mode, payload, which differs from the order the
     * fields are declared in.
     */
    public TaskRunner(Object owner, int m, Object payload) {
        mode = m;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onPlaybackEvents(Object obj, EventFlags flags) {
        AnalyticsHub listener = (AnalyticsHub) owner;
        PlayerHandle player = (PlayerHandle) payload;
        MetricsListener events = (MetricsListener) obj;
        // Copy the stamp for each flag in this batch; getClass() throws NullPointerException when
        // the hub has no stamp for a flag, so every flag must already have a recorded stamp.
        SparseArray allEvents = listener.eventTimes;
        SparseArray eventTimes = new SparseArray(flags.flagArray.size());
        for (int i = 0; i < flags.flagArray.size(); i++) {
            int eventType = flags.flagAt(i);
            EventStamp eventTime = (EventStamp) allEvents.get(eventType);
            eventTime.getClass();
            eventTimes.append(eventType, eventTime);
        }
        events.getClass();
        // An empty batch returns before any session or metrics work.
        if (flags.flagArray.size() == 0) {
            return;
        }
        for (int i = 0; i < flags.flagArray.size(); i++) {
            int eventType = flags.flagAt(i);
            EventStamp eventTime = (EventStamp) eventTimes.get(eventType);
            eventTime.getClass();
            // Flag 0 brings a new timeline. Under the tracker's lock, a session is kept only if it
            // still resolves from the old timeline to the new one and has not finished at this
            // stamp. A dropped session that was created is reported finished, after first being
            // cleared as the current session if it was.
            if (eventType == 0) {
                SessionTracker analyticsCollector = events.sessionTracker;
                synchronized (analyticsCollector) {
                    analyticsCollector.listener.getClass();
                    // The previous timeline is kept because resolvesTo compares each session
                    // against both the old and the new timeline.
                    MediaTimeline previousTimeline = analyticsCollector.timeline;
                    analyticsCollector.timeline = eventTime.timeline;
                    Iterator it = analyticsCollector.sessions.values().iterator();
                    while (it.hasNext()) {
                        SessionInfo session = (SessionInfo) it.next();
                        if (session.resolvesTo(previousTimeline, analyticsCollector.timeline) && !session.isFinishedAt(eventTime)) {
                            continue;
                        }
                        it.remove();
                        if (session.created) {
                            if (session.sessionId.equals(analyticsCollector.currentSessionId)) {
                                analyticsCollector.clearCurrentSession(session);
                            }
                            analyticsCollector.listener.onSessionFinished(eventTime, session.sessionId);
                        }
                    }
                    // The current session is chosen again only after the stale ones are gone.
                    analyticsCollector.updateCurrentSession(eventTime);
                }
            } else if (eventType == 11) {
                SessionTracker analyticsCollector2 = events.sessionTracker;
                analyticsCollector2.onDiscontinuity(eventTime, events.discontinuityReason);
            } else {
                SessionTracker analyticsCollector3 = events.sessionTracker;
                analyticsCollector3.updateSessions(eventTime);
            }
        }
        // One clock reading serves every report in this batch, and each report's time is this
        // reading minus startTimeMs, e.g. 5200 − 1200 gives 4000 ms.
        long realtimeMs = SystemClock.elapsedRealtime();
        if (flags.flagArray.get(0)) {
            EventStamp eventTime2 = (EventStamp) eventTimes.get(0);
            eventTime2.getClass();
            // Timeline and DRM updates run only while a metrics builder exists.
            if (events.metricsBuilder != null) {
                events.updateTimeline(eventTime2.timeline, eventTime2.periodId);
            }
        }
        if (flags.flagArray.get(2) && (events.metricsBuilder != null)) {
            // Walk the selected tracks group by group; the labeled break stops at the first
            // selected format that carries DRM data, and drmInitData stays null when none does.
            ReadOnlyListIterator groups = player.getTrackInfo().groups.listIterator(0);
            DrmData drmInitData;
            loop1: while (true) {
                if (!groups.hasNext()) {
                    drmInitData = null;
                    break;
                }
                TrackGroupInfo trackGroupInfo = (TrackGroupInfo) groups.next();
                for (int i4 = 0; i4 < trackGroupInfo.length; i4++) {
                    if (trackGroupInfo.selected[i4]) {
                        drmInitData = trackGroupInfo.group.formats[i4].drmData;
                        if (drmInitData != null)
                            break loop1;
                    }
                }
            }
            // The DRM type is set only when a selected format carried DRM data.
            if (drmInitData != null) {
                PlaybackMetrics.Builder mediaDrmType = (PlaybackMetrics.Builder) events.metricsBuilder;
                int sdkLevel = Platform.sdkInt;
                // The first known scheme decides the DRM type; 1 when none matches.
                int drmType = 1;
                for (int i6 = 0; i6 < drmInitData.schemeCount; i6++) {
                    UUID uuid = drmInitData.schemes[i6].uuid;
                    if (uuid.equals(DrmSchemes.WIDEVINE_UUID)) {
                        drmType = 3;
                        break;
                    } else if (uuid.equals(DrmSchemes.PLAYREADY_UUID)) {
                        drmType = 2;
                        break;
                    } else if (uuid.equals(DrmSchemes.CLEARKEY_UUID)) {
                        drmType = 6;
                        break;
                    }
                }
                MetricsCompat.setDrmType(mediaDrmType, drmType);
            }
        }
        // Flag 1011 counts one audio underrun per batch.
        if (flags.flagArray.get(1011)) {
            events.audioUnderruns++;
        }
        // A pending error becomes one error report, where reason is the metrics error code and
        // subErrorCode a detail such as an HTTP status; the error is cleared afterwards, so it is
        // reported only once.
        PlaybackFailure error = events.pendingError;
        if (error != null) {
            // i2 is 1 only when loadDataType is 4, and it chooses between the parsing reasons 10
            // and 11.
            int i2 = events.loadDataType == 4 ? 1 : 0;
            int reason;
            int subErrorCode;
            // Error code 1001 maps to 20 without looking at the cause.
            if (error.errorCode == 1001) {
                reason = 20;
                subErrorCode = 0;
            } else {
                boolean rendererError = error.type == 1;
                int i4 = error.formatSupport;
                Throwable failure = error.getCause();
                // Every other error must have a cause; getClass() throws on a null one.
                failure.getClass();
                if (failure instanceof IOException) {
                    Throwable ioFailure = failure;
                    // For example, an HttpStatusException with status 404 gives reason 5 and sub
                    // code 404.
                    if (ioFailure instanceof HttpStatusException) {
                        HttpStatusException v = (HttpStatusException) ioFailure;
                        reason = 5;
                        subErrorCode = v.statusCode;
                    } else if ((ioFailure instanceof ContentTypeException) || (ioFailure instanceof MalformedMediaException)) {
                        if (i2 != 0)
                            reason = 10;
                        else
                            reason = 11;
                        subErrorCode = 0;
                    } else if ((ioFailure instanceof HttpFailure) || (ioFailure instanceof UdpFailure)) {
                        int available = NetworkMonitor.getInstance(events.context).getNetworkType();
                        if (available == 1) {
                            reason = 3;
                            subErrorCode = 0;
                        } else {
                            Throwable cause = ioFailure.getCause();
                            if (cause instanceof UnknownHostException)
                                reason = 6;
                            else if (cause instanceof SocketTimeoutException)
                                reason = 7;
                            else if (ioFailure instanceof HttpFailure)
                                if (((HttpFailure) ioFailure).kind == 1)
                                    reason = 4;
                                else
                                    reason = 8;
                            else reason = 8;
                            subErrorCode = 0;
                        }
                    } else if (error.errorCode == 1002) {
                        reason = 21;
                        subErrorCode = 0;
                    } else if (ioFailure instanceof DrmSessionFailure) {
                        Throwable cause2 = ioFailure.getCause();
                        cause2.getClass();
                        if (Platform.sdkInt >= 21 && (cause2 instanceof MediaDrm.MediaDrmStateException)) {
                            int drmCode = Platform.diagnosticCode(
                                    ((MediaDrm.MediaDrmStateException) cause2).getDiagnosticInfo());
                            int category = Platform.errorCategory(drmCode);
                            int i5;
                            switch (category) {
                                case 6002:
                                    i5 = 24;
                                    break;
                                case 6003:
                                    i5 = 28;
                                    break;
                                case 6004:
                                    i5 = 25;
                                    break;
                                case 6005:
                                    i5 = 26;
                                    break;
                                default:
                                    i5 = 27;
                                    break;
                            }
                            reason = i5;
                            subErrorCode = drmCode;
                        } else if (Platform.sdkInt >= 23 && (cause2 instanceof MediaDrmResetException)) {
                            reason = 27;
                            subErrorCode = 0;
                        } else if (Platform.sdkInt >= 18 && (cause2 instanceof NotProvisionedException)) {
                            reason = 24;
                            subErrorCode = 0;
                        } else if (Platform.sdkInt >= 18 && (cause2 instanceof DeniedByServerException)) {
                            reason = 29;
                            subErrorCode = 0;
                        } else if (cause2 instanceof DrmUnsupportedException) {
                            reason = 23;
                            subErrorCode = 0;
                        } else if (cause2 instanceof KeysExpiredFailure) {
                            reason = 28;
                            subErrorCode = 0;
                        } else {
                            reason = 30;
                            subErrorCode = 0;
                        }
                    } else if ((ioFailure instanceof FileFailure) && (ioFailure.getCause() instanceof FileNotFoundException)) {
                        Throwable notFound = ioFailure.getCause();
                        notFound.getClass();
                        Throwable cause3 = notFound.getCause();
                        if (Platform.sdkInt >= 21 && (cause3 instanceof ErrnoException)
                                && ((ErrnoException) cause3).errno == OsConstants.EACCES)
                            reason = 32;
                        else reason = 31;
                        subErrorCode = 0;
                    } else {
                        // Any other IOException gives 9.
                        reason = 9;
                        subErrorCode = 0;
                    }
                } else {
                    // Without an IOException cause, renderer errors are sorted first by
                    // formatSupport: 0 or 1 gives 35, 3 gives 15 and 2 gives 23. Decoder, memory,
                    // audio and crypto failures follow, and anything else gives 22.
                    int i3 = 3;
                    if (rendererError && (i4 == 0 || i4 == 1)) {
                        reason = 35;
                        subErrorCode = 0;
                    } else if (rendererError && i4 == 3) {
                        reason = 15;
                        subErrorCode = 0;
                    } else if (rendererError && i4 == 2) {
                        reason = 23;
                        subErrorCode = 0;
                    } else if (failure instanceof DecoderInitException) {
                        // Decoder failures keep the numeric diagnostic code as the sub code.
                        int y = Platform.diagnosticCode(((DecoderInitException) failure).diagnosticInfo);
                        reason = 13;
                        subErrorCode = y;
                    } else if (failure instanceof DecoderFailure) {
                        int y2 = Platform.diagnosticCode(((DecoderFailure) failure).diagnosticInfo);
                        reason = 14;
                        subErrorCode = y2;
                    } else if (failure instanceof OutOfMemoryError) {
                        // Running out of memory shares reason 14 with decoder failures but has no
                        // sub code.
                        reason = 14;
                        subErrorCode = 0;
                    } else if (failure instanceof AudioInitException) {
                        reason = 17;
                        subErrorCode = ((AudioInitException) failure).errorCode;
                    } else if (failure instanceof AudioWriteException) {
                        reason = 18;
                        subErrorCode = ((AudioWriteException) failure).errorCode;
                    } else if (Platform.sdkInt >= 16 && failure instanceof MediaCodec.CryptoException) {
                        // Crypto errors use the same category table as DRM state errors, with the
                        // raw error code kept as the sub code.
                        int errorCode2 = ((MediaCodec.CryptoException) failure).getErrorCode();
                        switch (Platform.errorCategory(errorCode2)) {
                            case 6002:
                                i3 = 24;
                                break;
                            case 6003:
                                i3 = 28;
                                break;
                            case 6004:
                                i3 = 25;
                                break;
                            case 6005:
                                i3 = 26;
                                break;
                            default:
                                i3 = 27;
                                break;
                        }
                        reason = i3;
                        subErrorCode = errorCode2;
                    } else {
                        reason = 22;
                        subErrorCode = 0;
                    }
                }
            }
            events.playbackSession.reportPlaybackErrorEvent(MetricsEvents.newErrorEventBuilder().setTimeSinceCreatedMillis(realtimeMs - events.startTimeMs).setErrorCode(reason).setSubErrorCode(subErrorCode).setException(error).build());
            // The metrics are marked changed so the accumulated values get sent again.
            events.metricsDirty = true;
            events.pendingError = null;
        }
        // When tracks change and at least one of the three types is selected, each type no longer
        // selected has its current format cleared, and a change to null is reported. When none is
        // selected, nothing is cleared.
        if (flags.flagArray.get(2)) {
            TrackInfo currentTrackInfo = player.getTrackInfo();
            boolean hasVideo = currentTrackInfo.isTypeSelected(2);
            boolean hasAudio = currentTrackInfo.isTypeSelected(1);
            boolean hasText = currentTrackInfo.isTypeSelected(3);
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Platform.areEqual(events.currentVideoFormat, null)) {
                    int i = events.currentVideoFormat == null ? 1 : 0;
                    events.currentVideoFormat = null;
                    events.reportTrackChange(1, realtimeMs, null, i);
                }
                if (!hasAudio && !Platform.areEqual(events.currentAudioFormat, null)) {
                    int i2 = events.currentAudioFormat == null ? 1 : 0;
                    events.currentAudioFormat = null;
                    events.reportTrackChange(0, realtimeMs, null, i2);
                }
                if (!hasText && !Platform.areEqual(events.currentTextFormat, null)) {
                    int i3 = events.currentTextFormat == null ? 1 : 0;
                    events.currentTextFormat = null;
                    events.reportTrackChange(2, realtimeMs, null, i3);
                }
            }
        }
        // Formats left pending by invoke are reported here. A video format stays pending until its
        // height is known, that is, not -1.
        if (events.isReportable(events.pendingVideoFormat)) {
            ValueHolder pending = events.pendingVideoFormat;
            TrackFormat format3 = (TrackFormat) pending.payload;
            if (format3.height != -1) {
                int i = pending.reason;
                if (!Platform.areEqual(events.currentVideoFormat, format3)) {
                    // A first format (no current one) with reason 0 is reported with reason 1,
                    // while reason 2 stays 2. A format equal to the current one is not reported
                    // again, but the pending slot is still cleared.
                    int i2 = events.currentVideoFormat == null && i == 0 ? 1 : i;
                    events.currentVideoFormat = format3;
                    events.reportTrackChange(1, realtimeMs, format3, i2);
                }
                events.pendingVideoFormat = null;
            }
        }
        // Audio follows the same rule as video, without waiting for a height.
        if (events.isReportable(events.pendingAudioFormat)) {
            ValueHolder pending2 = events.pendingAudioFormat;
            TrackFormat format4 = (TrackFormat) pending2.payload;
            int i = pending2.reason;
            if (!Platform.areEqual(events.currentAudioFormat, format4)) {
                int i2 = events.currentAudioFormat == null && i == 0 ? 1 : i;
                events.currentAudioFormat = format4;
                events.reportTrackChange(0, realtimeMs, format4, i2);
            }
            events.pendingAudioFormat = null;
        }
        // Text follows the same rule as audio.
        if (events.isReportable(events.pendingTextFormat)) {
            ValueHolder pending3 = events.pendingTextFormat;
            TrackFormat format5 = (TrackFormat) pending3.payload;
            int i = pending3.reason;
            if (!Platform.areEqual(events.currentTextFormat, format5)) {
                int i2 = events.currentTextFormat == null && i == 0 ? 1 : i;
                events.currentTextFormat = format5;
                events.reportTrackChange(2, realtimeMs, format5, i2);
            }
            events.pendingTextFormat = null;
        }
        // Map the monitor's network code to the metrics value: e.g. 2 gives 2, 3 gives 4, 1 gives
        // 9 and 0 stays 0, while any unlisted code such as 6 or 8 gives 1. A network event is sent
        // only when the value changes.
        int code = NetworkMonitor.getInstance(events.context).getNetworkType();
        int i = switch (code) {
            case 1 -> 9;
            case 2 -> 2;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 7 -> 3;
            case 9 -> 8;
            case 10 -> 7;
            case 0 -> 0;
            default -> 1;
        };
        if (i != events.networkType) {
            events.networkType = i;
            events.playbackSession.reportNetworkEvent(MetricsEvents.newNetworkEventBuilder().setNetworkType(i).setTimeSinceCreatedMillis(realtimeMs - events.startTimeMs).build());
        }
        // The seeking flag lasts only while the player stays in state 2.
        if (player.getPlaybackState() != 2) {
            events.isSeeking = false;
        }
        // The fatal flag clears once the player has no error, and is set only when flag 10 arrives
        // while an error is present; otherwise it keeps its value.
        if (player.getPlayerError() == null) {
            events.hasFatalError = false;
        } else if (flags.flagArray.get(10)) {
            events.hasFatalError = true;
        }
        // code is reused for the metrics state, checked in priority order: seeking gives 5, a
        // fatal error 13 and player state 4 gives 11. State 2 gives 2 when the previous metrics
        // state is 0 or 2, 7 when not set to play, else 6, or 10 under a suppression reason. State
        // 3 gives 4 when not set to play, else 3, or 9 under suppression; e.g. playing with
        // suppression 0 gives 3.
        int state = player.getPlaybackState();
        if (events.isSeeking) {
            code = 5;
        } else if (events.hasFatalError) {
            code = 13;
        } else if (state == 4) {
            code = 11;
        } else if (state == 2) {
            int current = events.playbackState;
            if (current == 0 || current == 2) {
                code = 2;
            } else if (!player.getPlayWhenReady()) {
                code = 7;
            } else {
                code = player.getSuppressionReason() == 0 ? 6 : 10;
            }
        } else if (state != 3) {
            // State 1 gives 12 once a non-zero state has been recorded; any other case keeps the
            // previous state.
            if (state == 1 && events.playbackState != 0) {
                code = 12;
            } else {
                code = events.playbackState;
            }
        } else if (!player.getPlayWhenReady()) {
            code = 4;
        } else {
            code = player.getSuppressionReason() == 0 ? 3 : 9;
        }
        // A state event is sent only on change, and the metrics are marked changed.
        if (events.playbackState != code) {
            events.playbackState = code;
            events.metricsDirty = true;
            events.playbackSession.reportPlaybackStateEvent(MetricsCompat.newStateEventBuilder().setState(events.playbackState).setTimeSinceCreatedMillis(realtimeMs - events.startTimeMs).build());
        }
        // Flag 1028 finishes every session last, after this batch's reports have used them.
        if (flags.flagArray.get(1028)) {
            SessionTracker analyticsCollector4 = events.sessionTracker;
            EventStamp eventTime3 = (EventStamp) eventTimes.get(1028);
            eventTime3.getClass();
            analyticsCollector4.finishAllSessions(eventTime3);
        }
    }
    @Override
    public void displayMessage(InAppMessageData message, DisplayCallbacks callbacks) {
        // Only one message shows at a time: when the controller already holds one, the new trigger
        // is logged and dropped. presenter is null-checked before any state changes, and the
        // message and callbacks are stored before showOn runs on the payload activity.
        MessageDisplayController controller = (MessageDisplayController) owner;
        if (controller.currentMessage == null) {
            controller.presenter.getClass();
            controller.currentMessage = message;
            controller.currentCallbacks = callbacks;
            controller.showOn((Activity) payload);
            return;
        }
        DisplayLog.log("Active FIAM exists. Skipping trigger");
    }

    /**
     * Deletes the row at the holder's binding position. The database row goes first, inside its
     * own try, so a failed delete does not stop the rest; then the list entry, the adapter
     * notification and a toast. Any other exception is printed, and the remaining steps are
     * skipped.
     */
    public void execute() {
        Object obj = owner;
        Object obj2 = payload;
        switch (mode) {
            case 0: {
                ItemHolder holder = (ImageTextHolder) obj2;
                DownloadAdapter download_adapter = (DownloadAdapter) obj;
                List dataList = download_adapter.items;
                try {
                    AnalyticsTracker db = download_adapter.database;
                    // The key is read before the list changes, while the binding position still
                    // points at this row.
                    String streamId = ((DownloadItem) dataList.get(holder.getBindingPosition())).streamId;
                    Objects.requireNonNull(db);
                    try {
                        db.database.delete("download_movie", "stream_id=?", new String[]{streamId});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Mode 0 also deletes the downloaded file and its image file when they exist;
                    // the delete results are not checked.
                    File file = new File(((DownloadItem) dataList.get(holder.getBindingPosition())).filePath);
                    File dir = new File(((DownloadItem) dataList.get(holder.getBindingPosition())).imagePath);
                    if (file.exists())
                        file.delete();
                    if (dir.exists())
                        dir.delete();
                    dataList.remove(holder.getBindingPosition());
                    int index = holder.getBindingPosition();
                    download_adapter.itemObservers.notifyItemRemoved(index);
                    // activity.target must be a DownloadActivity; otherwise the cast throws, the
                    // outer catch prints it and the toast is skipped.
                    MultiAdapter activity = download_adapter.activity;
                    Objects.requireNonNull(activity);
                    Boolean isReload = true;
                    ((DownloadActivity) activity.target).onReload(isReload);
                    Context context = download_adapter.context;
                    Toast toast = Toast.makeText(context, context.getString(2131951881), 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Mode 1 removes a single-stream entry by id from table single; the adapter's helper
            // must be an AnalyticsTracker, and its items must hold SingleStreamItem.
            case 1: {
                ItemHolder holder = (GridHolder) obj2;
                GridFilterAdapter category_adapter = (GridFilterAdapter) obj;
                List<SingleStreamItem> dataList = (ArrayList) category_adapter.items;
                try {
                    AnalyticsTracker db = (AnalyticsTracker) category_adapter.helper;
                    String id = ((SingleStreamItem) dataList.get(holder.getBindingPosition())).id;
                    Objects.requireNonNull(db);
                    try {
                        db.database.delete("single", "id=?", new String[]{id});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataList.remove(holder.getBindingPosition());
                    int index = holder.getBindingPosition();
                    category_adapter.itemObservers.notifyItemRemoved(index);
                    // The rows below move up one; binding them again gives their click listeners
                    // the new positions.
                    category_adapter.itemObservers.notifyItemRangeChanged(index, dataList.size() - index);
                    Context context = (Context) category_adapter.context;
                    Toast toast = Toast.makeText(context, context.getString(2131951761), 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Any mode other than 0 or 1 deletes a user by id from table users, with a SlotHolder
            // as the payload.
            default: {
                ItemHolder holder = (SlotHolder) obj2;
                GridFilterAdapter category_adapter1 = (GridFilterAdapter) obj;
                List<UserItem> dataList1 = (ArrayList) category_adapter1.items;
                try {
                    AnalyticsTracker db = (AnalyticsTracker) category_adapter1.helper;
                    String id = ((UserItem) dataList1.get(holder.getBindingPosition())).id;
                    Objects.requireNonNull(db);
                    try {
                        db.database.delete("users", "id=?", new String[]{id});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dataList1.remove(holder.getBindingPosition());
                    int index = holder.getBindingPosition();
                    category_adapter1.itemObservers.notifyItemRemoved(index);
                    // The rows below move up one; binding them again gives their click listeners
                    // the new positions.
                    category_adapter1.itemObservers.notifyItemRangeChanged(index, dataList1.size() - index);
                    Context context = (Context) category_adapter1.context;
                    Toast toast = Toast.makeText(context, context.getString(2131951761), 0);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Stores the format a load reported as pending for its track type, for onPlaybackEvents to
     * report later. Loads without a media period are ignored. A newer load of the same type
     * replaces an earlier pending one, so only the latest format is reported.
     */
    @Override
    public void invoke(Object obj) {
        MetricsListener analyticsListener = (MetricsListener) obj;
        analyticsListener.getClass();
        EventStamp eventTime = (EventStamp) owner;
        PeriodId mediaPeriodId = eventTime.periodId;
        if (mediaPeriodId == null) {
            return;
        }
        MediaLoadInfo loadInfo = (MediaLoadInfo) payload;
        TrackFormat format = (TrackFormat) loadInfo.format;
        format.getClass();
        mediaPeriodId.getClass();
        MediaTimeline timeline = eventTime.timeline;
        // The session id ties the pending format to the tracker's session for this period in the
        // stamp's timeline.
        String sessionId = analyticsListener.sessionTracker.sessionIdFor(timeline, mediaPeriodId);
        ValueHolder pending = new ValueHolder(format, loadInfo.selectionReason, sessionId, 20);
        int trackType = loadInfo.trackType;
        // Track types 0 and 2 both fill the video slot, 1 fills audio and 3 fills text; any other
        // type is dropped.
        if (trackType == 0 || trackType == 2) {
            analyticsListener.pendingVideoFormat = pending;
        } else if (trackType == 1) {
            analyticsListener.pendingAudioFormat = pending;
        } else if (trackType == 3) {
            analyticsListener.pendingTextFormat = pending;
        }
    }
}
