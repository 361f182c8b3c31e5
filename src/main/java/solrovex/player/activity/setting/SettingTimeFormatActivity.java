package solrovex.player.activity.setting;

import android.os.Bundle;
import android.view.View;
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
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting_time_format);
        SessionStore store = new SessionStore(this);
        timeFormat = store.getTimeFormat();
        findViewById(R.id.setting_formats).setVisibility(View.GONE);
        CheckBox twentyFour = findViewById(R.id.setting_check);
        twentyFour.setText(R.string.setting_time_format);
        twentyFour.setChecked(timeFormat);
        twentyFour.setOnCheckedChangeListener((box, checked) -> timeFormat = checked);
        findViewById(R.id.setting_save).setOnClickListener(new ViewClickListener(this, 5, store));
    }
}
