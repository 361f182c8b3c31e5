package solrovex.player.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    public Boolean isFinished = Boolean.FALSE;
    public Boolean stopped = Boolean.FALSE;
    public Thread downloadThread;
    public android.os.Handler handler;
    public solrovex.player.activity.DownloadService fileSaver = this;
    public static java.util.ArrayList downloadItems = new java.util.ArrayList();
    public static java.util.ArrayList downloadQueue = new java.util.ArrayList();
    public static java.util.ArrayList downloadUrls = new java.util.ArrayList();
    public static java.util.ArrayList fileNames = new java.util.ArrayList();
    public static java.util.ArrayList pendingDownloads = new java.util.ArrayList();
    public static java.util.ArrayList savePaths = new java.util.ArrayList();
    public call.HttpCall currentCall;

    public void save(String path, bufio.BufferedInput in, app.model.DownloadItem item) {
    }

    // What the movie details screen queues downloads through.
    public static final class Queue {
        public void enqueue(app.model.DownloadItem item) {
        }
    }
}
