package solrovex.player.activity;

import base.ActivityHost;

public class MultipleScreenActivity extends ActivityHost {
    public static boolean active;
    public void openScreen(int position) {
    }
}
