/*
 * Serves three roles through the same fields, picked by the constructor and by which methods the
 * caller uses: a download progress reporter, a playback clock and a stored offset. As a reporter,
 * source holds a PlayerCallback whose service handler gets main-thread messages, and state lazily
 * holds a main-looper handler for calls from other threads. As a clock, source holds the
 * PlaybackSpeed, startTime is the base position in microseconds and lastBytes the elapsedRealtime
 * baseline. As an offset store, source is a PersistedState, state the preference key and startTime
 * the default value.
 */
package app.activity.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import measurement.PersistedState;
import media.MediaClock;
import media.PlaybackSpeed;
import services.ServiceChecks;
import tasks.ServiceTask;
import solrovex.player.activity.DownloadService;
import threading.MainThreadHandler;

public final class DownloadProgressTracker implements MediaClock {

    public Object source;

    public Object state;

    protected static final int ON_DOWNLOAD_STARTED = 0;

    protected static final int PROGRESS = 1;

    protected static final int PROGRESS_UPDATE = 2;

    protected static final int ON_DOWNLOAD_FINISHED = 3;

    protected static final long NOTIFY_WINDOW_MS = 100;

    public boolean started;

    public long startTime;

    public long lastBytes;

    /**
     * Used for the offset role; lastBytes later caches the value read or written under the key.
     */
    public DownloadProgressTracker(PersistedState helper, String key, long defaultValue) {
        source = helper;
        ServiceChecks.checkNotEmpty(key);
        state = key;
        startTime = defaultValue;
    }

    public DownloadProgressTracker() { }

    public void ensureHandler() {
        if (state != null) {
            return;
        }
        // Double-checked creation: the class-wide lock keeps two background threads from both
        // creating a handler, and the inner test skips creation when another thread got there
        // first.
        synchronized (DownloadProgressTracker.class) {
            if (state == null) {
                state = new MainThreadHandler(this, Looper.getMainLooper(), 4);
            }
        }
    }

    @Override
    public final void setPlaybackParameters(PlaybackSpeed request) {
        if (started) {
            // Folds the time already run at the old speed into the base position before the speed
            // changes, so that time is not rescaled by the new speed.
            setResumeOffset(getPositionUs());
        }
        source = request;
    }

    @Override
    public final PlaybackSpeed getPlaybackParameters() {
        return (PlaybackSpeed) source;
    }

    @Override
    public final boolean hasSkippedSilenceSinceLastCall() {
        return false;
    }

    public void onProgress(long bytesDownloaded, long contentLength, float percentDownloaded) {
        if (!started) {
            // The start notice goes straight to the service handler on the main thread; from
            // another thread it goes through this object's own handler and carries the total size.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PlayerCallback callback = (PlayerCallback) source;
                Message message = ((DownloadService) ((ServiceTask) callback.target).owner).handler.obtainMessage();
                message.what = ON_DOWNLOAD_STARTED;
                ((DownloadService) ((ServiceTask) callback.target).owner).handler.sendMessage(message);
            } else {
                ensureHandler();
                Message message = ((MainThreadHandler) this.state).obtainMessage();
                message.what = PROGRESS;
                Bundle bundle = new Bundle();
                bundle.putLong("totalBytes", contentLength);
                message.setData(bundle);
                ((MainThreadHandler) this.state).sendMessage(message);
            }
            started = true;
        }
        // All three values at -1 act as a marker, forwarded with speed -1 and without throttling.
        if (bytesDownloaded == -1 && contentLength == -1 && percentDownloaded == -1.0f) {
            dispatchProgress(-1, -1, -1.0f, -1.0f);
            return;
        }

        long now = System.currentTimeMillis();
        long diff = now - startTime;

        // Throttles to one report per 100 ms, but completion always reports. Example: lastBytes 0,
        // startTime 1000, a call at 1250 with 5000 bytes gives diff 250 and speed 20; a diff of 0
        // is raised to 1 so the division never divides by zero.
        if (diff >= NOTIFY_WINDOW_MS || bytesDownloaded == contentLength || percentDownloaded >= 1.0) {
            // Bytes per millisecond, computed with whole-number division
            float speed = (bytesDownloaded - lastBytes) / (diff == 0 ? ++diff : diff);
            dispatchProgress(bytesDownloaded, contentLength, percentDownloaded, speed);
            startTime = System.currentTimeMillis();
            lastBytes = bytesDownloaded;
        }

        // The finish message is sent only when called from a background thread.
        if (bytesDownloaded == contentLength || percentDownloaded >= 1.0) {
            if(Looper.myLooper() != Looper.getMainLooper()) {
                ensureHandler();
                Message message = ((MainThreadHandler) this.state).obtainMessage();
                message.what = ON_DOWNLOAD_FINISHED;
                ((MainThreadHandler) this.state).sendMessage(message);
            }
        }
    }

    public void sendPercent(float percent) {
        PlayerCallback callback = (PlayerCallback) source;
        // Boolean.FALSE.equals sends nothing while stopped is null or true.
        if(Boolean.FALSE.equals(((DownloadService) ((ServiceTask) callback.target).owner).stopped)) {
            ServiceTask task = (ServiceTask) callback.target;
            Message message = ((DownloadService) task.owner).handler.obtainMessage();
            message.what = PROGRESS;
            // The fraction becomes a whole-percent string, so 0.456 gives "45".
            message.obj = ((int) (percent * 100)) + "";
            ((DownloadService) task.owner).handler.sendMessage(message);
        }
    }

    public void dispatchProgress(long bytesDownloaded, long contentLength, float progress, float bitrate) {
        // On the main thread only the percent is forwarded; the byte counts and speed are dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendPercent(progress);
            return;
        }

        ensureHandler();
        Message message = ((MainThreadHandler) this.state).obtainMessage();
        message.what = PROGRESS_UPDATE;
        Bundle bundle = new Bundle();
        bundle.putLong("numBytes", bytesDownloaded);
        bundle.putLong("totalBytes", contentLength);
        bundle.putFloat("percent", progress);
        bundle.putFloat("speed", bitrate);
        message.setData(bundle);
        ((MainThreadHandler) this.state).sendMessage(message);
    }

    // While running, the position advances with elapsed time scaled by the playback speed
    @Override
    public long getPositionUs() {
        long positionUs = startTime;
        if (this.started) {
            long elapsedMs = SystemClock.elapsedRealtime() - lastBytes;
            PlaybackSpeed parameters = (PlaybackSpeed) this.source;

            // Example: a base of 2,000,000 µs and 1,500 ms elapsed at speed 1 gives 3,500,000 µs;
            // any other speed multiplies the elapsed milliseconds by scaledUsPerMs.
            if(parameters.speed == 1.0F)
                positionUs += TimeUnit.MILLISECONDS.toMicros(elapsedMs);
            else
                positionUs += elapsedMs * parameters.scaledUsPerMs;
        }
        return positionUs;
    }

    /**
     * When running, the clock restarts so that getPositionUs() does not add time that passed before
     * the reset.
     */
    public void setResumeOffset(long resumeOffset) {
        startTime = resumeOffset;
        if (started) {
            lastBytes = SystemClock.elapsedRealtime();
        }
    }

    public void startTimer() {
        // A second call keeps the first baseline.
        if (!started) {
            lastBytes = SystemClock.elapsedRealtime();
            started = true;
        }
    }

    public long loadSavedOffset() {
        // Only the first call reads preferences, defaulting to startTime; later calls return the
        // cached value, which saveOffset keeps current.
        if (!started) {
            started = true;
            lastBytes = ((PersistedState) source).getPreferences().getLong((String) state, startTime);
        }
        return lastBytes;
    }

    public void saveOffset(long newOffset) {
        SharedPreferences.Editor editor = ((PersistedState) source).getPreferences().edit().putLong((String) state, newOffset);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting failure.
        editor.apply();
        lastBytes = newOffset;
    }
}
