package solrovex.player.activity.setting;

import base.ActivityHost;

public class SettingTimeFormatActivity extends ActivityHost {
    public boolean timeFormat;
}
