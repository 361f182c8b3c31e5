package solrovex.player.activity.ui;

import base.ActivityHost;

public class LocalStorageActivity extends ActivityHost {
    public static int ID;
    public java.util.ArrayList files = new java.util.ArrayList();
}
