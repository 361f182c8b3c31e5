package solrovex.player.activity.player;

import base.ActivityHost;

public class PlayerMovieActivity extends ActivityHost {
    public String movieId;
    public String movieTitle;
    public android.os.CountDownTimer countdownTimer;
    public android.view.View loadingView;
    public android.view.View resizeButton;
    public android.view.View.OnClickListener fillModeListener;
    public android.view.View.OnClickListener fitModeListener;
    public android.view.View.OnClickListener zoomModeListener;
    public database.AnalyticsTracker database;
    public engine.PlayerView playerView;
    public int retryCount = 1;
    public long countdownDuration;
    public long remainingMillis;
    public playback.DialogController dialogController;
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
}
