// Stand-in for a progress-counting response stream: reports each read to the download tracker.
package progress;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.activity.listeners.DownloadProgressTracker;

public final class ProgressInputStream extends FilterInputStream {
    public final DownloadProgressTracker tracker;
    // -1 when unknown
    public final long total;
    public long bytesRead;
    public boolean finished;

    public ProgressInputStream(InputStream in, DownloadProgressTracker tracker, long total) {
        super(in);
        this.tracker = tracker;
        this.total = total;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        count(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        count(n);
        return n;
    }

    /**
     * With a known total, each read reports its fraction and reaching the total reports
     * completion. With an unknown total, reads report the tracker's "unknown" signal (-1, -1, -1),
     * and the end of the stream reports fraction 1, which the tracker takes as completion.
     */
    private void count(int n) {
        if (finished || n == 0) {
            return;
        }
        if (n < 0) {
            finished = true;
            tracker.onProgress(bytesRead, total, 1.0f);
            return;
        }
        bytesRead += n;
        if (total > 0) {
            finished = bytesRead >= total;
            tracker.onProgress(bytesRead, total, finished ? 1.0f : (float) bytesRead / total);
        } else {
            tracker.onProgress(-1, -1, -1.0f);
        }
    }
}
