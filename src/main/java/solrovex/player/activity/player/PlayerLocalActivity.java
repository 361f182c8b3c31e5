package solrovex.player.activity.player;

import base.ActivityHost;

public class PlayerLocalActivity extends ActivityHost {
    public android.os.CountDownTimer countdownTimer;
    public android.view.View resizeButton;
    public android.view.View.OnClickListener fillModeListener;
    public android.view.View.OnClickListener fitModeListener;
    public android.view.View.OnClickListener zoomModeListener;
    public engine.PlayerView playerView;
    public long countdownDuration;
    public long remainingMillis;
    public playback.DialogController dialogController;
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
    public static void showBuffering(PlayerLocalActivity activity, boolean enabled) {
    }
}
