package solrovex.player.activity.ui;

import base.ActivityHost;

public class PlaylistActivity extends ActivityHost {
    public static int INITIAL_FLAG;
}
