package solrovex.player.activity.ui;

import base.ActivityHost;

public class MovieUIActivity extends ActivityHost {
    public Boolean pendingBackground = Boolean.FALSE;
    public Runnable slideshowRunnable;
    public android.app.Dialog loadingDialog;
    public android.os.Handler liveHandler;
    public android.os.Handler moviesHandler;
    public android.os.Handler seriesHandler;
    public android.os.Handler slideshowHandler;
    public android.widget.ProgressBar liveProgress;
    public android.widget.ProgressBar moviesProgress;
    public android.widget.ProgressBar seriesProgress;
    public database.AnalyticsTracker dataStore;
    public int liveProgressValue;
    public int moviesProgressValue;
    public int seriesProgressValue;
    public session.SessionStore session;
    public static void applyColor(MovieUIActivity activity, int color) {
    }
    public static void applyBackground(MovieUIActivity activity) {
    }
    public void showSlide() {
    }
    public void updateLive() {
    }
    public void updateMovies() {
    }
    public void updateSeries() {
    }
    public void updateDateLabel(boolean isEmpty, String key, boolean failed) {
    }
}
