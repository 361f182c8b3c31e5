package solrovex.player.activity.player;

import base.ActivityHost;

public class PlayerEpisodesActivity extends ActivityHost {
    public android.os.CountDownTimer countdownTimer;
    public android.view.View episodesButton;
    public android.view.View resizeButton;
    public android.view.View.OnClickListener fillModeListener;
    public android.view.View.OnClickListener fitModeListener;
    public android.view.View.OnClickListener zoomModeListener;
    public database.AnalyticsTracker database;
    public engine.PlayerView playerView;
    public episodes.EpisodeListDialog episodeListDialog;
    public int retryCount = 1;
    public long countdownDuration;
    public long remainingMillis;
    public playback.DialogController dialogController;
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean controllerVisible;
    public static boolean controlsVisible;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
    public static void showBuffering(PlayerEpisodesActivity activity, boolean enabled) {
    }
    public void handleControlClick() {
    }
    public void playEpisode(long startPosition) {
    }
}
