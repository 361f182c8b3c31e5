package solrovex.player.activity;

import base.ActivityHost;

public class DialogActivity extends ActivityHost {
    public static void proceed(DialogActivity activity) {
    }
}
