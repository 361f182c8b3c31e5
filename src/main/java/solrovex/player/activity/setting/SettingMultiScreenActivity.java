/*
 * Shows the multi-screen on/off setting with the shared checkbox layout, reading is_screen with a
 * default of true. It saves through a ViewClickListener with code 4 and the checkbox.
 */
package solrovex.player.activity.setting;

import android.app.Activity;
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

    // The settings that are one on/off box, this one and the time format.
    static CheckBox showCheckBox(Activity activity, int title, boolean checked) {
        // Sets the shared settings layout on the given activity, hides its radio group, and
        // returns the checkbox with its title and checked state set.
        activity.setContentView(R.layout.activity_setting);
        activity.setTitle(title);
        activity.findViewById(R.id.setting_formats).setVisibility(View.GONE);
        CheckBox box = activity.findViewById(R.id.setting_check);
        box.setText(title);
        box.setChecked(checked);
        return box;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new SessionStore(this);
        CheckBox enabled = showCheckBox(this, R.string.setting_multi_screen, prefs.prefs.getBoolean("is_screen", true));
        findViewById(R.id.setting_save).setOnClickListener(new ViewClickListener(this, 4, enabled));
    }
}
