/*
 * Builds a three-column station grid and a player, asks for audio focus, then starts a kind-1
 * BackgroundTask with no arguments. Its category list arrives in onFilterResults, which starts a
 * second task for the first category named like radio; the stations then arrive in handleResponse
 * and fill channels. reload plays the station at AppConstants.radioIndex in
 * AppConstants.radioList, not an entry of channels. pausePlayback and reload both act on the
 * static player created in onCreate, which onDestroy releases.
 */
package solrovex.player.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import C5.DisplayHolder;
import app.activity.listeners.RadioAudioFocusListener;
import app.lists.ChannelClickListener;
import app.model.LiveChannelItem;
import base.ActivityHost;
import callbacks.LoadResultListener;
import config.AppConstants;
import loading.Observer;
import models.FilterItem;
import solrovex.player.R;
import tasks.BackgroundTask;

/**
 * Radio: the live streams of the panel's radio category; a tapped station plays here, sound only,
 * and stops when another app takes the audio.
 */
public class RadioActivity extends ActivityHost implements Observer, LoadResultListener {
    public static app.media.PlayerController controller;
    public static engine.StandInPlayer player;
    public java.util.ArrayList channels = new java.util.ArrayList();
    public TextView titleView;
    public RecyclerView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        titleView = findViewById(R.id.radio_title);
        listView = findViewById(R.id.radio_list);
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter holds the channels list itself, so handleResponse only has to add to it and
        // notify.
        listView.setAdapter(new ChannelClickListener(channels, new DisplayHolder(this)));
        // The player must exist before reload or pausePlayback run, so it is created before any
        // task starts.
        player = new engine.StandInPlayer(this);
        ((AudioManager) getSystemService(AUDIO_SERVICE)).requestAudioFocus(new RadioAudioFocusListener(this), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        new BackgroundTask(this, 1, this).execute();
    }

    @Override
    public void filterPlaylist() {
    }

    // The stations are the category named radio, however the panel accents it.
    @Override
    public void onFilterResults(ArrayList categories, boolean success) {
        for (Object category : categories) {
            // matches() needs the whole name to fit, so "Rádio FM" and "RADIOS" match, but "Web
            // Radio" does not, because the name must begin with the word.
            if (((FilterItem) category).name.matches("(?i)r[aá]dio.*")) {
                new BackgroundTask(this, 1, this).execute(((FilterItem) category).id, "0");
                // Only the first matching category is loaded, and returning here also keeps the
                // empty hint hidden.
                return;
            }
        }
        // Reached when no category name matches, which includes an empty category list.
        findViewById(R.id.radio_empty).setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void handleResponse(String status, ArrayList items) {
        // Stations are appended to what channels already holds, and the hint is then set from the
        // combined count.
        channels.addAll(items);
        listView.getAdapter().notifyDataSetChanged();
        findViewById(R.id.radio_empty).setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void pausePlayback() {
        player.setPlayWhenReady(false);
    }

    public void reload() {
        // The station comes from the shared AppConstants list and index, so both must be set
        // before reload runs.
        LiveChannelItem station = (LiveChannelItem) AppConstants.radioList.get(AppConstants.radioIndex);
        titleView.setText(station.name);
        player.setMediaUrl(station.url);
        // Prepared before setPlayWhenReady(true), so playback starts once the new URL is ready.
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
