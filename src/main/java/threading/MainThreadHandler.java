/*
 * Hands a download's progress reports to the looper given at construction, where `message.what`
 * picks one of three actions. Value 1 follows the tracker's source chain to a `DownloadService`
 * and sends message 0 to its handler. Value 2 forwards the bundle's "percent" float to the
 * tracker. Any other value reports 1f.
 */
package threading;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.activity.listeners.DownloadProgressTracker;
import app.activity.listeners.PlayerCallback;
import solrovex.player.activity.DownloadService;
import tasks.ServiceTask;

/**
 * Brings a download thread's progress to the main thread (kind 4): 1 the download started, 2 a
 * progress step, 3 the file is complete.
 */
public final class MainThreadHandler extends Handler {
    public final Object owner;
    public final int kind;

    public MainThreadHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message message) {
        DownloadProgressTracker tracker = (DownloadProgressTracker) owner;
        switch (message.what) {
            case 1:
                // The owner must be a `DownloadProgressTracker` whose source and target chain
                // leads through `PlayerCallback` and `ServiceTask` to a `DownloadService`; any
                // other object there throws `ClassCastException` on this looper's thread.
                DownloadService service = (DownloadService) ((ServiceTask) ((PlayerCallback) tracker.source).target).owner;
                service.handler.sendEmptyMessage(0);
                break;
            case 2:
                tracker.sendPercent(message.getData().getFloat("percent"));
                break;
            // Every `what` other than 1 or 2, not only 3, lands here and reports the full amount.
            default:
                tracker.sendPercent(1f);
                break;
        }
    }
}
