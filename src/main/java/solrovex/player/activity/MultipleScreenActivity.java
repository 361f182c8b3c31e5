package solrovex.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.ArrayList;

import R.MultiAdapter;
import app.model.LiveChannelItem;
import base.ActivityHost;
import callbacks.LoadResultListener;
import engine.PlayerView;
import engine.StandInPlayer;
import messages.MessageUtils;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Several live streams at once: a layout of 1, 2 or 4 slots, each with its own player; a tapped
 * slot gets the stream picked on the filter screen. From the live player, its stream fills the
 * first slot.
 */
public class MultipleScreenActivity extends ActivityHost implements LoadResultListener {
    // Every live channel, to find the URL of a picked stream id.
    public final ArrayList channels = new ArrayList();
    public final ArrayList<StandInPlayer> players = new ArrayList<>();
    public LinearLayout slots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getSharedPreferences("streambox_sph", 0).getBoolean("is_screen", true)) {
            MessageUtils.show(this, getString(R.string.multi_screen_off), 0);
            finish();
            return;
        }
        setContentView(R.layout.activity_multiple_screen);
        slots = findViewById(R.id.screen_slots);
        int[] buttons = {R.id.screen_one, R.id.screen_two, R.id.screen_four};
        for (int i = 0; i < buttons.length; i++) {
            int position = i;
            findViewById(buttons[i]).setOnClickListener(v -> new MultiAdapter(0, this).initRecordAdapter(position));
        }
        new BackgroundTask(this, 1, this).execute("01", "0");
    }

    // Position 0, 1 or 2: one slot, two stacked, or four in two rows.
    public void openScreen(int position) {
        release();
        slots.removeAllViews();
        int count = position == 0 ? 1 : position * 2;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (count < 4 || i % 2 == 0) {
                row = new LinearLayout(this);
                slots.addView(row, new LinearLayout.LayoutParams(-1, 0, 1));
            }
            PlayerView view = new PlayerView(this);
            StandInPlayer player = new StandInPlayer(this);
            view.setPlayer(player);
            int slot = i;
            // Playlist logins pick from the playlist's own picker.
            Class<?> picker = "playlist".equals(getSharedPreferences("streambox_sph", 0).getString("login_type", "")) ? FilterPlaylistActivity.class : FilterActivity.class;
            view.setOnClickListener(v -> startActivityForResult(new Intent(this, picker), slot));
            row.addView(view, new LinearLayout.LayoutParams(0, -1, 1));
            players.add(player);
        }
        if (getIntent().getBooleanExtra("is_player", false)) {
            play(0, getIntent().getStringExtra("stream_id"));
        }
    }

    @Override
    protected void onActivityResult(int slot, int result, Intent data) {
        super.onActivityResult(slot, result, data);
        if (result == RESULT_OK) {
            play(slot, data.getStringExtra("stream_id"));
        }
    }

    private void play(int slot, String streamId) {
        for (Object item : channels) {
            if (((LiveChannelItem) item).streamId.equals(streamId)) {
                StandInPlayer player = players.get(slot);
                player.setMediaUrl(((LiveChannelItem) item).url);
                player.prepare();
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void handleResponse(String status, ArrayList items) {
        channels.addAll(items);
        // The live player's screens picker sent how many screens (1, 2 or 4): open them now that
        // its channel can be found.
        int screens = getIntent().getIntExtra("screens", 0);
        if (screens > 0) {
            new MultiAdapter(0, this).initRecordAdapter(screens / 2);
        }
    }

    private void release() {
        for (StandInPlayer player : players) {
            player.release();
        }
        players.clear();
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
