package solrovex.player.activity.player;

import base.ActivityHost;

public class PlayerLiveActivity extends ActivityHost {
    public android.os.CountDownTimer countdownTimer;
    public android.view.View bottomPanel;
    public android.view.View controlsLayout;
    public android.view.View errorLayout;
    public android.view.View expandButton;
    public android.view.View infoLayout;
    public android.view.View resizeButton;
    public android.view.View topPanel;
    public android.view.View.OnClickListener fillModeListener;
    public android.view.View.OnClickListener fitModeListener;
    public android.view.View.OnClickListener zoomModeListener;
    public android.widget.ImageView favoriteButton;
    public android.widget.ImageView playPauseButton;
    public database.AnalyticsTracker dbHelper;
    public dialogs.DialogHolder channelDialog;
    public engine.PlayerView playerView;
    public int retryCount = 1;
    public long countdownDuration;
    public long remainingMillis;
    public playback.DialogController dialogController;
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean controllerFullyVisible;
    public static boolean controllerVisible;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
    public void changeSubtitle() {
    }
    public void playChannel() {
    }
    public void resetHideTimer() {
    }
    public void setBuffering(boolean enabled) {
    }
    public void setPanelsVisible(boolean enabled) {
    }
    public void showMultipleScreenDialog() {
    }
}
