/*
 * Reads the saved stream format index and checks the matching radio button. It tracks the user's
 * choice in format and leaves saving to a ViewClickListener with code 3 and the store.
 */
package solrovex.player.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.activity.listeners.ViewClickListener;
import base.ActivityHost;
import session.SessionStore;
import solrovex.player.R;

/**
 * The format live streams are asked in: 0 the panel's default, 1 ts, 2 m3u8 (the radio order).
 */
public class SettingFormatActivity extends ActivityHost {
    public int format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle(R.string.setting_format);
        SessionStore store = new SessionStore(this);
        format = store.getStreamFormat();
        // The shared settings layout also holds a checkbox, which this setting does not use.
        findViewById(R.id.setting_check).setVisibility(View.GONE);
        RadioGroup formats = findViewById(R.id.setting_formats);
        // format is used as a child index, so it must lie within the group's child count or
        // getChildAt returns null.
        formats.check(formats.getChildAt(format).getId());
        formats.setOnCheckedChangeListener((group, id) -> format = group.indexOfChild(group.findViewById(id)));
        findViewById(R.id.setting_save).setOnClickListener(new ViewClickListener(this, 3, store));
    }
}
