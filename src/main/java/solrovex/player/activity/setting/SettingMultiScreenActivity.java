package solrovex.player.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import app.activity.listeners.ViewClickListener;
import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;

/**
 * Whether the multi-screen entry is offered ("is_screen", on until turned off).
 */
public class SettingMultiScreenActivity extends ActivityHost {
    public session.SessionStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting_multi_screen);
        prefs = new SessionStore(this);
        findViewById(R.id.setting_formats).setVisibility(View.GONE);
        CheckBox enabled = findViewById(R.id.setting_check);
        enabled.setText(R.string.setting_multi_screen);
        enabled.setChecked(prefs.prefs.getBoolean("is_screen", true));
        findViewById(R.id.setting_save).setOnClickListener(new ViewClickListener(this, 4, enabled));
    }
}
