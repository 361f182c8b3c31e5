package solrovex.player.activity.player;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.player.callback.PlayerEventRouter;
import base.ActivityHost;
import config.AppConstants;
import database.AnalyticsTracker;
import engine.PlayerView;
import engine.StandInPlayer;
import playback.DialogController;
import session.SessionStore;
import solrovex.player.R;

/**
 * What the player screens share: the view and its player, the resize cycle, the retry budget and
 * the countdown a trial account runs.
 */
public abstract class PlayerScreen extends ActivityHost {
    // How long a trial account watches on one player screen before the countdown dialog.
    static final long TRIAL_MILLIS = 5 * 60 * 1000L;

    public PlayerView playerView;
    public View loadingView;
    public View resizeButton;
    public View.OnClickListener fillModeListener;
    public View.OnClickListener zoomModeListener;
    public View.OnClickListener fitModeListener;
    public CountDownTimer countdownTimer;
    public long countdownDuration = TRIAL_MILLIS;
    public long remainingMillis;
    public int retryCount = 1;
    public DialogController dialogController;
    public AnalyticsTracker database;
    // The screen's player; its class keeps the same one in its static field.
    public StandInPlayer engine;

    // Shows the layout and makes the player; type is PlayerEventRouter's.
    StandInPlayer open(int layout, int type) {
        setContentView(layout);
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.loading);
        resizeButton = findViewById(R.id.btn_resize);
        dialogController = new DialogController(this);
        database = new AnalyticsTracker(this);
        // The saved account sets the countdown: on for a trial account, off for any other.
        boolean trial = "1".equals(new SessionStore(this).getString("is_trial"));
        AppConstants.episodesTimerEnabled = AppConstants.liveTimerEnabled = AppConstants.localTimerEnabled = AppConstants.movieTimerEnabled = AppConstants.singleUrlTimerEnabled = trial;
        AppConstants.episodesOption = AppConstants.liveOption = AppConstants.localOption = AppConstants.movieOption = AppConstants.singleUrlOption = trial;
        engine = new StandInPlayer(this);
        engine.addListener(new PlayerEventRouter(this, type));
        playerView.setPlayer(engine);
        return engine;
    }

    void resizeCycle(View.OnClickListener fill, View.OnClickListener zoom, View.OnClickListener fit) {
        fillModeListener = fill;
        zoomModeListener = zoom;
        fitModeListener = fit;
        resizeButton.setOnClickListener(fill);
    }

    void click(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
    }

    void setTitleText(String title) {
        ((TextView) findViewById(R.id.player_title)).setText(title);
    }

    void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    // The retry after an error (PostedAction 14-17) prepares the same URL again.
    void play(String url, long startMs) {
        engine.setMediaUrl(url);
        engine.seekTo(startMs);
        engine.prepare();
        engine.setPlayWhenReady(true);
    }

    // The screens that are given a title and a URL: single URL, local file, download.
    void playExtras() {
        setTitleText(getIntent().getStringExtra("channel_title"));
        play(getIntent().getStringExtra("channel_url"), 0);
    }

    // Leaving keeps where playback stood, unless it ran to the end (the end clears the entry).
    void keepPosition(String table, String id, String title) {
        long at = engine.getCurrentPosition();
        if (engine.getPlaybackState() != 4 && at > 0) {
            database.saveSeekPosition(table, id, title, at);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        engine.release();
    }
}
