/*
 * The OneUI home: ThemeActivity.setUp builds the layout, session store, bars and handlers, then
 * HomeSections binds the buttons, re-logs in with a MoviesSyncCallback and syncs each section that
 * has no date. Each update method starts one SyncTask for its section with its callback.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;

import app.player.handlers.MoviesSyncCallback;
import app.player.handlers.OneUiDateLongClickListener;
import app.player.handlers.OneUiSignOutCallback;
import app.player.handlers.SeriesTvSyncCallback;
import database.AnalyticsTracker;
import session.SessionStore;
import tasks.SyncTask;

public class OneUIActivity extends ThemeActivity {
    public AnalyticsTracker dataStore;
    public SessionStore session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it sets the layout and sessionStore, which the next line aliases and
        // HomeSections.open needs.
        setUp();
        // The same object as sessionStore, not a second store.
        session = sessionStore;
        dataStore = new AnalyticsTracker(this);
        HomeSections.open(this, new MoviesSyncCallback(this, 0), () -> new OneUiSignOutCallback(this, 0).onSignOut(),
                new OneUiDateLongClickListener(this, 0), new OneUiDateLongClickListener(this, 1), new OneUiDateLongClickListener(this, 2));
        HomeSections.load(this, this::updateLive, this::updateMovies, this::updateSeries);
    }

    public void updateLive() {
        // Live TV and series share SeriesTvSyncCallback, told apart by the index: 1 live, 0
        // series.
        new SyncTask(this, 0, new SeriesTvSyncCallback(this, 1)).execute();
    }

    public void updateMovies() {
        new SyncTask(this, 1, new MoviesSyncCallback(this, 1)).execute();
    }

    public void updateSeries() {
        new SyncTask(this, 2, new SeriesTvSyncCallback(this, 0)).execute();
    }

    public void updateDateLabel(boolean isEmpty, String key, boolean failed) {
        HomeSections.showDate(this, key, isEmpty, failed);
    }
}
