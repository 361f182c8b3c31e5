package solrovex.player.activity.player;

import base.ActivityHost;

public class PlayerDownloadActivity extends ActivityHost {
    public engine.PlayerView playerView;
    public static engine.StandInPlayer player;
    public static void showBuffering(PlayerDownloadActivity activity, boolean enabled) {
    }
}
