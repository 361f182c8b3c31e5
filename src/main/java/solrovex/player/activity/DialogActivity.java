package solrovex.player.activity;

import android.os.Bundle;

import app.activity.listeners.DialogActionTask;
import base.ActivityHost;
import solrovex.player.R;

/**
 * Shown over the add-URL screen once a single stream is saved: open the saved list, or add
 * another one.
 */
public class DialogActivity extends ActivityHost {
    // Back to the add-URL screen underneath.
    public static void proceed(DialogActivity activity) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Material_Dialog);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        findViewById(R.id.dialog_list).setOnClickListener(v -> v.post(new DialogActionTask(this, 0)));
        findViewById(R.id.dialog_add).setOnClickListener(v -> v.post(new DialogActionTask(this, 1)));
    }
}
