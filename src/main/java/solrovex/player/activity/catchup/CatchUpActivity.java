package solrovex.player.activity.catchup;

import base.ActivityHost;

public class CatchUpActivity extends ActivityHost {
    public app.adapter.FilterAdapter catchUpLoader;
    public static int initialFlag;
}
