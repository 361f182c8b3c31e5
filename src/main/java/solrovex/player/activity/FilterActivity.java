package solrovex.player.activity;

import android.os.Bundle;
import android.view.View;

import app.activity.listeners.FilterClickListener;
import solrovex.player.R;

/**
 * Picks a live stream for another screen (a multi-screen slot): the live TV screen whose tap
 * returns the stream's id, with a close button and a category picker.
 */
public class FilterActivity extends LiveTvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View close = findViewById(R.id.filter_close);
        View pick = findViewById(R.id.filter_categories);
        close.setVisibility(View.VISIBLE);
        pick.setVisibility(View.VISIBLE);
        close.setOnClickListener(new FilterClickListener(this, 0));
        pick.setOnClickListener(new FilterClickListener(this, 1));
    }
}
