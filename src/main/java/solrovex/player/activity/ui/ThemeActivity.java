/*
 * Base of the homes sharing one layout: subclasses call setUp in onCreate after super.onCreate and
 * before touching any field. The fields are public so the sync callbacks can drive each section's
 * counter, bar and handler. updateSyncState and refreshDateView both just redraw the section's
 * date label through HomeSections.showDate.
 */
package solrovex.player.activity.ui;

import android.os.Handler;
import android.widget.ProgressBar;

import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;

/**
 * The OneUI, BlackPanther and VUI homes: one layout, and for each catalogue section the counter,
 * bar and handler its sync callback drives.
 */
public abstract class ThemeActivity extends ActivityHost {
    public android.app.Dialog loadingDialog;
    public Handler moviesHandler;
    public Handler seriesHandler;
    public Handler tvHandler;
    public ProgressBar moviesProgressBar;
    public ProgressBar seriesProgressBar;
    public ProgressBar tvProgressBar;
    public int moviesProgress;
    public int seriesProgress;
    public int tvProgress;
    public SessionStore sessionStore;

    protected void setUp() {
        // The layout is set before the lookups below, which would otherwise return null.
        setContentView(R.layout.activity_home);
        sessionStore = new SessionStore(this);
        loadingDialog = HomeSections.loadingDialog(this);
        tvHandler = new Handler(getMainLooper());
        moviesHandler = new Handler(getMainLooper());
        seriesHandler = new Handler(getMainLooper());
        tvProgressBar = findViewById(R.id.bar_live);
        moviesProgressBar = findViewById(R.id.bar_movies);
        seriesProgressBar = findViewById(R.id.bar_series);
    }

    public void updateSyncState(boolean isEmpty, String key, boolean failed) {
        HomeSections.showDate(this, key, isEmpty, failed);
    }

    public void refreshDateView(boolean isEmpty, String key, boolean failed) {
        HomeSections.showDate(this, key, isEmpty, failed);
    }
}
