package solrovex.player.activity;

import base.ActivityHost;

public class DownloadActivity extends ActivityHost {
    public static int statusCode;
    public java.util.ArrayList downloads = new java.util.ArrayList();
    public void onReload(Boolean value) {
    }
}
