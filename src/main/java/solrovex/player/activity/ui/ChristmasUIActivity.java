/*
 * A holiday-themed home screen that binds the shared home buttons through HomeSections and syncs
 * catalogue sections, reporting each result through the section's date label and a message instead
 * of progress bars. onCreate creates the session store, tracker and main-looper handler before
 * calling HomeSections.open, so the sign-out action and long-press listeners it receives can use
 * them. loadContent, when called, hands the three sync methods to HomeSections.load, which runs
 * only those whose stored date is empty.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;
import android.os.Handler;

import app.player.handlers.ChristmasDateLongClickListener;
import app.player.handlers.ChristmasDelayedAction;
import app.player.handlers.ChristmasSignOutAction;
import base.ActivityHost;
import database.AnalyticsTracker;
import listeners.LoadListener;
import messages.MessageUtils;
import session.SessionStore;
import solrovex.player.R;
import tasks.SyncTask;

public class ChristmasUIActivity extends ActivityHost {
    public AnalyticsTracker cacheStore;
    public SessionStore sessionStore;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        sessionStore = new SessionStore(this);
        cacheStore = new AnalyticsTracker(this);
        handler = new Handler(getMainLooper());
        HomeSections.open(this, null, () -> new ChristmasSignOutAction(this, 0).logout(),
                new ChristmasDateLongClickListener(this, 0), new ChristmasDateLongClickListener(this, 1), new ChristmasDateLongClickListener(this, 2));
        // Posted on the main-looper handler, so it runs after onCreate returns and at least 500 ms
        // later.
        handler.postDelayed(new ChristmasDelayedAction(this, 0), 500);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called here; whatever back does comes from the posted
        // action.
        handler.post(new ChristmasDelayedAction(this, 1));
    }

    public void loadContent() {
        HomeSections.load(this, this::syncLiveTv, this::syncMovies, this::syncSeries);
    }

    public void syncLiveTv() {
        sync(0, "date_tv");
    }

    public void syncMovies() {
        sync(1, "date_movies");
    }

    public void syncSeries() {
        sync(2, "date_series");
    }

    // This theme shows no bars: the section's date label and a message tell how the sync went.
    private void sync(int section, String key) {
        new SyncTask(this, section, new LoadListener() {
            @Override
            public void onSyncStart() {
            }

            @Override
            public void onSyncResult(String status, String message) {
                // A result can arrive after the screen started finishing; views are then left
                // alone.
                if (isFinishing()) return;
                // Only status "1" stamps the date; any other status clears it, so the next load
                // treats the section as never synced. For example, "3" clears the date, the label
                // shows a failure and the panel's text is shown.
                if (status.equals("1")) sessionStore.saveDate(key);
                else sessionStore.clearDate(key);
                HomeSections.showDate(ChristmasUIActivity.this, key, sessionStore.getDate(key).isEmpty(), !status.equals("1"));
                // Status "3" shows the panel's own message; "1" shows the finished text; anything
                // else shows the loading problem text.
                MessageUtils.showMessage(ChristmasUIActivity.this, status.equals("3") ? message : getString(status.equals("1") ? R.string.synchronization_finished : R.string.problem_loading_data), 0);
            }
        }).execute();
    }
}
