/*
 * Home screen variant that runs setUp, then builds the home sections through HomeSections.open
 * with its sync callback, a sign-out action and three long-click listeners. It then passes its
 * three sync methods to HomeSections.load. Each sync method starts a SyncTask: type 0 for TV, 1
 * for movies and 2 for series, each with its own callback.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;

import app.player.handlers.ActivationCallback;
import app.player.handlers.BlackPantherSyncCallback;
import app.player.handlers.BlackPantherDateLongClickListener;
import app.player.handlers.SignOutOptions;
import database.AnalyticsTracker;
import tasks.SyncTask;

public class BlackPantherActivity extends ThemeActivity {
    public AnalyticsTracker database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp();
        database = new AnalyticsTracker(this);
        HomeSections.open(this, new BlackPantherSyncCallback(this, 0), () -> new SignOutOptions(this, 0).signOut(),
                new BlackPantherDateLongClickListener(this, 0), new BlackPantherDateLongClickListener(this, 1), new BlackPantherDateLongClickListener(this, 2));
        HomeSections.load(this, this::syncTv, this::syncMovies, this::syncSeries);
    }

    public void syncMovies() {
        new SyncTask(this, 1, new BlackPantherSyncCallback(this, 1)).execute();
    }

    public void syncSeries() {
        new SyncTask(this, 2, new ActivationCallback(this, 0)).execute();
    }

    public void syncTv() {
        new SyncTask(this, 0, new ActivationCallback(this, 1)).execute();
    }
}
