package solrovex.player.activity.catchup;

import base.ActivityHost;

public class CatchUpLiveActivity extends ActivityHost {
    public grid.GridFilterAdapter liveListener;
    public static int initialFlag;
}
