/*
 * Shows the time format as one checkbox through SettingMultiScreenActivity.showCheckBox and
 * mirrors each change into timeFormat. It saves through a ViewClickListener with code 5 and the
 * store.
 */
package solrovex.player.activity.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import app.activity.listeners.ViewClickListener;
import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;

/**
 * 24-hour or 12-hour programme times.
 */
public class SettingTimeFormatActivity extends ActivityHost {
    public boolean timeFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionStore store = new SessionStore(this);
        timeFormat = store.getTimeFormat();
        CheckBox twentyFour = SettingMultiScreenActivity.showCheckBox(this, R.string.setting_time_format, timeFormat);
        // timeFormat starts at the saved value and then follows the box.
        twentyFour.setOnCheckedChangeListener((box, checked) -> timeFormat = checked);
        findViewById(R.id.setting_save).setOnClickListener(new ViewClickListener(this, 5, store));
    }
}
