package solrovex.player.activity.setting;

import base.ActivityHost;

public class SettingFormatActivity extends ActivityHost {
    public int format;
}
