/*
 * Live channel player over the shared AppConstants.liveChannels list, with currentChannelIndex
 * choosing the channel. onCreate opens the player with event type 2 and binds nine buttons by
 * index to LivePlayerClickListener. It then sets the resize cycle, plays the current channel and
 * starts the five-second hide timer. Panels hide through a main-thread Handler, and every
 * resetHideTimer call restarts that delay. The multi-screen dialog offers 1, 2 or 4 screens;
 * onSelected hands the channel to MultipleScreenActivity and closes this screen.
 */
package solrovex.player.activity.player;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.activity.listeners.ViewClickListener;
import app.adapter.MovieAdapter;
import app.model.GroupItem;
import app.model.LiveChannelItem;
import app.player.callback.LiveFullscreenListener;
import app.player.callback.LivePlayerClickListener;
import app.player.callback.LiveResizeListener;
import app.ui.SelectionListener;
import config.AppConstants;
import database.AnalyticsTracker;
import dialogs.DialogHolder;
import dialogs.DialogUtils;
import solrovex.player.R;
import solrovex.player.activity.MultipleScreenActivity;
import utils.AppUtils;

// Plays AppConstants.liveChannels[currentChannelIndex]; its panels hide after a while of no use.
public class PlayerLiveActivity extends PlayerScreen implements SelectionListener {
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean controllerFullyVisible;
    public static boolean controllerVisible;
    public static boolean isTvDevice;
    public static engine.StandInPlayer player;
    public View topPanel;
    public View bottomPanel;
    public View expandButton;
    public View errorLayout;
    public View controlsLayout;
    public View infoLayout;
    public ImageView playPauseButton;
    public ImageView favoriteButton;
    public AnalyticsTracker dbHelper;
    public DialogHolder channelDialog;
    /**
     * Bound to the main looper, so hidePanels runs on the UI thread that owns the panel views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hidePanels = () -> setPanelsVisible(false);

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        isTvDevice = AppUtils.isTvDevice(this);
        player = open(R.layout.activity_player_live, 2);
        // The same AnalyticsTracker that open created, used here for the favourites check.
        dbHelper = database;
        LiveFullscreenListener fullscreen = new LiveFullscreenListener(this);
        playerView.setControllerVisibilityListener(fullscreen);
        channelDialog = new DialogHolder(this, fullscreen);
        topPanel = findViewById(R.id.top_panel);
        bottomPanel = findViewById(R.id.bottom_panel);
        expandButton = findViewById(R.id.btn_expand);
        errorLayout = findViewById(R.id.error_layout);
        controlsLayout = findViewById(R.id.controls_layout);
        infoLayout = findViewById(R.id.info_layout);
        playPauseButton = findViewById(R.id.btnPlayPause);
        favoriteButton = findViewById(R.id.btn_favorite);
        // In LivePlayerClickListener's order of actions.
        int[] buttons = {R.id.btn_channels, R.id.btn_close, R.id.btn_expand, R.id.btnPlayPause, R.id.btn_favorite, R.id.btn_tracks, R.id.btn_multi, R.id.btn_subtitles, R.id.btn_layouts};
        for (int i = 0; i < buttons.length; i++) {
            // i is the action number LivePlayerClickListener receives, so reordering the array
            // changes which action a button runs.
            click(buttons[i], new LivePlayerClickListener(this, i));
        }
        resizeCycle(new LiveResizeListener(this, 0), new LiveResizeListener(this, 1), new LiveResizeListener(this, 2));
        playChannel();
        // Started once here; the panels hide five seconds later unless resetHideTimer is called
        // again.
        resetHideTimer();
    }

    private LiveChannelItem current() {
        return (LiveChannelItem) AppConstants.liveChannels.get(AppConstants.currentChannelIndex);
    }

    public void playChannel() {
        LiveChannelItem channel = current();
        // The title counts from 1: index 0 with name N shows as "1. N".
        setTitleText((AppConstants.currentChannelIndex + 1) + ". " + channel.name);
        // Boolean.TRUE.equals treats a null answer as not favourite.
        favoriteButton.setImageResource(Boolean.TRUE.equals(dbHelper.containsItem("fav_live", channel.streamId)) ? R.drawable.fav_button : R.drawable.ic_favorite_white);
        // A channel that gave up left the error in place of the controls.
        errorLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.VISIBLE);
        // A live channel always starts at position 0; no saved position is read.
        play(channel.url, 0);
    }

    public void setBuffering(boolean enabled) {
        setLoading(enabled);
    }

    // The stand-in engine reads no subtitle tracks, so there is never one to switch to.
    public void changeSubtitle() {
        Toast.makeText(this, R.string.no_subtitles, Toast.LENGTH_SHORT).show();
    }

    public void setPanelsVisible(boolean enabled) {
        topPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
        bottomPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The expand button is the inverse of the panels: it is shown only while they are hidden.
        expandButton.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    public void resetHideTimer() {
        // Removing the pending run first keeps at most one hide queued. A call at 3 s after one at
        // 0 s moves the hide from 5 s to 8 s.
        handler.removeCallbacks(hidePanels);
        handler.postDelayed(hidePanels, 5000);
    }

    // Asks how many screens the multi-screen opens with (1, 2 or 4); onSelected opens it.
    public void showMultipleScreenDialog() {
        String[] names = getResources().getStringArray(R.array.screen_layouts);
        ArrayList<GroupItem> layouts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Entry i gets id 1 << i, so the first three names get 1, 2 and 4 screens.
            layouts.add(new GroupItem(1 << i, names[i]));
        }
        MovieAdapter adapter = new MovieAdapter(this, layouts, null);
        // Preselects the entry with id 1, one screen.
        adapter.selectedId = 1;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        AlertDialog dialog = DialogUtils.keep(new AlertDialog.Builder(this).setTitle(R.string.screen_layouts).setView(list).setPositiveButton(android.R.string.ok, null).show());
        // getButton returns the button only after show(). The listener set here replaces the
        // builder's null one and handles OK presses.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ViewClickListener(this, 21, adapter));
    }

    @Override
    public void onSelected(int screens) {
        // Passes the current channel's stream_id and the chosen count; finishing this screen lets
        // onDestroy release its player.
        startActivity(new Intent(this, MultipleScreenActivity.class).putExtra("is_player", true).putExtra("stream_id", current().streamId).putExtra("screens", screens));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending hide so it cannot run against a destroyed screen's views.
        handler.removeCallbacks(hidePanels);
        super.onDestroy();
    }
}
