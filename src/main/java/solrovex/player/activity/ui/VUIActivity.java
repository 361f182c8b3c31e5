/*
 * The VUI home: after setUp it opens HomeSections with a VuiMovieActivationCallback for the
 * re-login and VodSignOutOptions for sign-out, then syncs each section that has no date. The sync
 * methods go to load in the order tv, movies, series, matching SyncTask sections 0, 1 and 2.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;

import app.player.handlers.VuiDateLongClickListener;
import app.player.handlers.VodSignOutOptions;
import app.player.handlers.VuiActivationCallback;
import app.player.handlers.VuiMovieActivationCallback;
import database.AnalyticsTracker;
import tasks.SyncTask;

public class VUIActivity extends ThemeActivity {
    public AnalyticsTracker database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp();
        database = new AnalyticsTracker(this);
        HomeSections.open(this, new VuiMovieActivationCallback(this, 0), () -> new VodSignOutOptions(this, 0).signOut(),
                new VuiDateLongClickListener(this, 0), new VuiDateLongClickListener(this, 1), new VuiDateLongClickListener(this, 2));
        HomeSections.load(this, this::syncTv, this::syncMovies, this::syncSeries);
    }

    public void syncMovies() {
        new SyncTask(this, 1, new VuiMovieActivationCallback(this, 1)).execute();
    }

    public void syncSeries() {
        new SyncTask(this, 2, new VuiActivationCallback(this, 0)).execute();
    }

    public void syncTv() {
        // Live TV and series share VuiActivationCallback, told apart by the index: 1 live, 0
        // series.
        new SyncTask(this, 0, new VuiActivationCallback(this, 1)).execute();
    }
}
