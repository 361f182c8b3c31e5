package solrovex.player.activity;

import base.ActivityHost;

public class SelectPlayerActivity extends ActivityHost {
    public String contactOne;
    public String contactTwo;
    public String myId;
    public static int ID;
}
