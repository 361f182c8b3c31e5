package solrovex.player.activity;

import base.ActivityHost;

public class RadioActivity extends ActivityHost {
    public static app.media.PlayerController controller;
    public static engine.StandInPlayer player;
    public java.util.ArrayList channels = new java.util.ArrayList();
    public void pausePlayback() {
    }
    public void reload() {
    }
}
