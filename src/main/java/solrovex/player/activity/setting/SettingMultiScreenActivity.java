package solrovex.player.activity.setting;

import base.ActivityHost;

public class SettingMultiScreenActivity extends ActivityHost {
    public session.SessionStore prefs;
}
