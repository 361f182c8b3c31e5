/*
 * Both fields must pass SignInActivity.filled before anything is saved. DialogActivity then opens
 * on top, and this screen stays beneath it in the back stack.
 */
package solrovex.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import base.ActivityHost;
import database.AnalyticsTracker;
import solrovex.player.R;

/**
 * Saves a stream URL under a title, then asks whether to open the saved list or add another.
 */
public class AddSingleURLActivity extends ActivityHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_single_url);
        EditText title = findViewById(R.id.stream_title);
        EditText url = findViewById(R.id.stream_url);
        findViewById(R.id.stream_save).setOnClickListener(v -> {
            if (SignInActivity.filled(url, title)) {
                // Both title and URL are trimmed before saving.
                new AnalyticsTracker(this).insertSingle(title.getText().toString().trim(), url.getText().toString().trim());
                startActivity(new Intent(this, DialogActivity.class));
            }
        });
    }
}
