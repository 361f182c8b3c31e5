package solrovex.player.activity.ui;

import base.ActivityHost;

public class OneUIActivity extends ActivityHost {
    public android.app.Dialog loadingDialog;
    public android.os.Handler moviesHandler;
    public android.os.Handler seriesHandler;
    public android.os.Handler tvHandler;
    public android.widget.ProgressBar moviesProgressBar;
    public android.widget.ProgressBar seriesProgressBar;
    public android.widget.ProgressBar tvProgressBar;
    public database.AnalyticsTracker dataStore;
    public int moviesProgress;
    public int seriesProgress;
    public int tvProgress;
    public session.SessionStore session;
    public session.SessionStore sessionStore;
    public void updateLive() {
    }
    public void updateMovies() {
    }
    public void updateSeries() {
    }
    public void updateDateLabel(boolean isEmpty, String key, boolean failed) {
    }
    public void refreshDateView(boolean isEmpty, String key, boolean failed) {
    }
}
