// Stand-in for the player engine (an ExoPlayer-like player). It opens the URL it is given (HTTP(S),
// file:// or a bare file path) on a background thread and reports buffering, then ready, or an error
// with a code name; it keeps play/pause state and a position that runs with the clock while playing.
// It decodes and draws nothing.
package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import media.PlayerListener;

public final class StandInPlayer implements VideoPlayer, StreamPlayer {
    public final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endTask = () -> setState(4);
    private String url;
    // Bumped by every prepare and stop, so the late answer of an older open is dropped.
    private int generation;
    // 1 idle, 2 buffering, 3 ready, 4 ended.
    private int state = 1;
    private boolean playWhenReady;
    private boolean playing;
    // Position at the last seek or play/pause change, and the clock time it was taken at.
    private long positionMs;
    private long positionAt;
    private long durationMs = -1;
    private String format;

    public StandInPlayer(Context context) {
        this.context = context;
    }

    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    /** The next prepare() opens url from position 0; call seekTo after this to resume elsewhere. */
    public void setMediaUrl(String url) {
        stop();
        this.url = url;
        positionMs = 0;
        durationMs = -1;
        format = null;
    }

    /** Opens the URL; calling it again after an error (or a stop) is the retry. */
    public void prepare() {
        int g = ++generation;
        String u = url;
        setState(2);
        new Thread(() -> {
            try {
                String[] found = probe(u);
                main.post(() -> {
                    if (g == generation) {
                        ready(found[0], found[1]);
                    }
                });
            } catch (PlayerError e) {
                main.post(() -> {
                    if (g == generation) {
                        setState(1);
                        for (PlayerListener l : listeners) {
                            l.onPlayerError(e);
                        }
                    }
                });
            }
        }).start();
    }

    /** Opens url far enough to know it can be read; returns its content type and duration header. */
    private static String[] probe(String url) throws PlayerError {
        try {
            URLConnection c = (url.contains("://") ? new URL(url) : new File(url).toURI().toURL()).openConnection();
            c.connect();
            int status = c instanceof HttpURLConnection ? ((HttpURLConnection) c).getResponseCode() : 200;
            // X-Content-Duration (seconds) is the only duration a server states without the media
            // being decoded; without it the duration stays unknown.
            String[] found = {c.getContentType(), c.getHeaderField("X-Content-Duration")};
            if (c instanceof HttpURLConnection) {
                ((HttpURLConnection) c).disconnect();
            } else {
                c.getInputStream().close();
            }
            if (status / 100 != 2) {
                throw new PlayerError("ERROR_CODE_IO_BAD_HTTP_STATUS", null);
            }
            return found;
        } catch (FileNotFoundException e) {
            throw new PlayerError("ERROR_CODE_IO_FILE_NOT_FOUND", e);
        } catch (IOException e) {
            throw new PlayerError("ERROR_CODE_IO_NETWORK_CONNECTION_FAILED", e);
        }
    }

    private void ready(String contentType, String durationSeconds) {
        // HTTP says a body without a type is application/octet-stream.
        format = contentType != null ? contentType : "application/octet-stream";
        if (durationSeconds != null) {
            durationMs = (long) (Double.parseDouble(durationSeconds) * 1000);
        }
        setState(3);
    }

    private void setState(int s) {
        if (s == state) {
            return;
        }
        state = s;
        for (PlayerListener l : listeners) {
            l.onPlaybackStateChanged(s);
        }
        sync();
    }

    // Playing means ready and asked to play; the position only runs while that holds.
    private void sync() {
        boolean now = state == 3 && playWhenReady;
        if (now == playing) {
            return;
        }
        positionMs = getCurrentPosition();
        positionAt = SystemClock.uptimeMillis();
        playing = now;
        scheduleEnd();
        for (PlayerListener l : listeners) {
            l.onIsPlayingChanged(now);
        }
    }

    private void scheduleEnd() {
        main.removeCallbacks(endTask);
        if (playing && durationMs >= 0) {
            main.postDelayed(endTask, durationMs - positionMs);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        sync();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long ms) {
        positionMs = durationMs >= 0 ? Math.min(ms, durationMs) : ms;
        positionAt = SystemClock.uptimeMillis();
        scheduleEnd();
        if (durationMs >= 0 && ms >= durationMs) {
            setState(4);
        } else if (state == 4) {
            setState(3);
        }
    }

    public long getCurrentPosition() {
        long p = playing ? positionMs + SystemClock.uptimeMillis() - positionAt : positionMs;
        return durationMs >= 0 ? Math.min(p, durationMs) : p;
    }

    /** -1 while unknown. */
    public long getDuration() {
        return durationMs;
    }

    public void stop() {
        generation++;
        setState(1);
    }

    public void release() {
        listeners.clear();
        stop();
    }

    public boolean hasMedia() {
        return url != null;
    }

    /** The content type of what was opened; null until ready. */
    public String getVideoFormat() {
        return format;
    }

    public List<String> getTrackInfo() {
        return format == null ? null : getTracks();
    }

    /** The one stream that was opened, by content type; empty until ready. */
    public List<String> getTracks() {
        return format == null ? Collections.emptyList() : Collections.singletonList(format);
    }

    // Nothing is drawn, so there is no video to scale.
    public void applyVideoScaling() {
    }
}
