package solrovex.player.activity.ui;

import base.ActivityHost;

public class VUIActivity extends ActivityHost {
    public android.app.Dialog loadingDialog;
    public android.os.Handler moviesHandler;
    public android.os.Handler seriesHandler;
    public android.os.Handler tvHandler;
    public android.widget.ProgressBar moviesProgressBar;
    public android.widget.ProgressBar seriesProgressBar;
    public android.widget.ProgressBar tvProgressBar;
    public database.AnalyticsTracker database;
    public int moviesProgress;
    public int seriesProgress;
    public int tvProgress;
    public session.SessionStore sessionStore;
    public static int INITIAL_FLAG;
    public void syncMovies() {
    }
    public void syncSeries() {
    }
    public void syncTv() {
    }
    public void updateSyncState(boolean isEmpty, String key, boolean failed) {
    }
}
