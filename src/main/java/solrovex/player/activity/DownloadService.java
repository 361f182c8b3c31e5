/*
 * Keeps the download queue in six static parallel lists, which Queue.enqueue fills without a
 * running service. onStartCommand starts a worker thread (a ServiceTask of kind 15) when none is
 * alive and URLs are queued. On the STOP action it instead cancels the current call, clears every
 * list and stops. Progress messages reach show through a main-looper handler, which updates
 * notification 1 or ends the service. save writes each body under the app's files, drops empty
 * results, fetches a poster and records the film through AnalyticsTracker.insertDownload.
 */
package solrovex.player.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.model.DownloadItem;
import call.HttpCall;
import database.AnalyticsTracker;
import solrovex.player.R;
import tasks.ServiceTask;

/**
 * Downloads the queued films one by one on a worker thread, shows the progress in a notification
 * and records each saved file in download_movie.
 */
public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public Boolean isFinished = Boolean.FALSE;
    /**
     * Set by the STOP action and reset to false whenever a new worker thread is started.
     */
    public Boolean stopped = Boolean.FALSE;
    public Thread downloadThread;
    /**
     * Bound to the main looper, so show runs on the main thread whichever thread sends the
     * message.
     */
    public android.os.Handler handler = new Handler(Looper.getMainLooper(), this::show);
    public solrovex.player.activity.DownloadService fileSaver = this;
    /**
     * Item i of each of these lists belongs to the same download: enqueue appends to all six, and
     * STOP clears all six, which keeps their indexes matched.
     */
    public static java.util.ArrayList downloadItems = new java.util.ArrayList();
    public static java.util.ArrayList downloadQueue = new java.util.ArrayList();
    public static java.util.ArrayList downloadUrls = new java.util.ArrayList();
    public static java.util.ArrayList fileNames = new java.util.ArrayList();
    public static java.util.ArrayList pendingDownloads = new java.util.ArrayList();
    public static java.util.ArrayList savePaths = new java.util.ArrayList();
    public call.HttpCall currentCall;
    private NotificationManager notifications;

    @Override
    public void onCreate() {
        notifications = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.mydownload.action.STOP".equals(intent.getAction())) {
            stopped = Boolean.TRUE;
            if (currentCall != null) {
                currentCall.cancel();
            }
            // All six lists are cleared together so none keeps entries that the others have
            // dropped.
            for (ArrayList list : new ArrayList[]{downloadItems, fileNames, downloadUrls, savePaths, downloadQueue, pendingDownloads}) {
                list.clear();
            }
            notifications.cancel(1);
            stopSelf();
        } else if ((downloadThread == null || !downloadThread.isAlive()) && !downloadUrls.isEmpty()) {
            stopped = Boolean.FALSE;
            isFinished = Boolean.FALSE;
            downloadThread = new Thread(new ServiceTask(15, this));
            downloadThread.start();
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    // 0 started, 1 percent of the current film, 2 the run ended.
    private boolean show(Message message) {
        if (message.what == 2) {
            pendingDownloads.clear();
            notifications.cancel(1);
            stopSelf();
            return true;
        }
        // what 0 shows an empty bar; what 1 parses obj, so "42" draws 42 of 100. A negative
        // percent makes the bar indeterminate.
        int percent = message.what == 0 ? 0 : Integer.parseInt((String) message.obj);
        Notification.Builder builder = new Notification.Builder(this).setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(downloadItems.isEmpty() ? "" : ((DownloadItem) downloadItems.get(0)).title).setProgress(100, percent, percent < 0);
        // Notification channels exist only from API 26; on older systems the builder is used
        // without one.
        if (Build.VERSION.SDK_INT >= 26) {
            notifications.createNotificationChannel(new NotificationChannel("downloads", getString(R.string.txt_DOWNLOADS), NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId("downloads");
        }
        notifications.notify(1, builder.build());
        return true;
    }

    // path is relative to the app's files, since the queue is filled without a context.
    public void save(String path, bufio.BufferedInput in, app.model.DownloadItem item) throws IOException {
        // A path such as "downloads/123.mkv" resolves under getFilesDir().
        File file = new File(getFilesDir(), path);
        copy(in.inputStream(), file);
        // An error reply reaches here with an empty body: nothing to keep.
        if (file.length() == 0) {
            file.delete();
            return;
        }
        // The poster is stored beside the film and named after its streamId, for example
        // ".../downloads/123.png".
        String poster = file.getParent() + "/" + item.streamId + ".png";
        try {
            copy(new HttpCall(item.imagePath).execute().body.stream, new File(poster));
        } catch (Exception e) {
            // A failed poster fetch does not stop the film from being recorded; it is stored with
            // an empty poster path.
            poster = "";
        }
        new AnalyticsTracker(this).insertDownload(item, poster, file.getPath());
    }

    private static void copy(InputStream in, File file) throws IOException {
        // Creates the folder on the first save into it.
        file.getParentFile().mkdirs();
        // try-with-resources closes both streams, including the input handed in by the caller.
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = source.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A cancelled or broken download leaves no partial file.
            file.delete();
            // Rethrown so that save and the worker see the failure and no record is written.
            throw e;
        }
    }

    // What the movie details screen queues downloads through.
    public static final class Queue {
        /**
         * Only appends to the lists; nothing runs until onStartCommand finds downloadUrls
         * non-empty with no live worker.
         */
        public void enqueue(app.model.DownloadItem item) {
            downloadItems.add(item);
            fileNames.add(item.streamId + "." + item.extension);
            downloadUrls.add(item.url);
            savePaths.add("downloads");
            downloadQueue.add(item.streamId);
            pendingDownloads.add(item.streamId);
        }
    }
}
