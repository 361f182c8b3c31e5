/*
 * Shows one series from the series_name, series_rating, series_cover and series_id intent extras.
 * load runs on its own thread, fetches get_series_info from the panel and builds the season rows
 * and each season's episode rows. It hands them to the UI thread, which fills the season list and
 * opens the first season. The two adapters show the `seasons` and `episodes` lists in place, so
 * each change to those lists must be followed by the adapter's refresh(). Picking a season sets
 * selectedSeasonId and then calls reloadEpisodes.
 */
package solrovex.player.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.listeners.ActionHolder;
import app.activity.listeners.ViewClickListener;
import app.adapter.MediaListAdapter;
import app.model.EpisodeItem;
import app.model.SeasonItem;
import app.model.SeriesDetailItem;
import base.ActivityHost;
import config.AppConstants;
import grid.GridFilterAdapter;
import imageload.ImageLoader;
import messages.MessageUtils;
import session.SessionStore;
import solrovex.player.R;
import solrovex.player.activity.player.PlayerEpisodesActivity;
import utils.AppUtils;

/**
 * A series: its seasons, the picked season's episodes (a tap plays it) and the info dialog.
 */
public class DetailsSeriesActivity extends ActivityHost {
    /**
     * A key into episodesBySeason, holding the season_number text from the reply; it must be set
     * before reloadEpisodes runs.
     */
    public String selectedSeasonId;
    public final EpisodeList list = new EpisodeList();
    public java.util.ArrayList seasons = new java.util.ArrayList();
    public String plot;
    public final ArrayList episodes = new ArrayList();
    /**
     * Replaced as a whole on the UI thread rather than filled in place, so the UI thread sees
     * either the old map or the finished one.
     */
    private HashMap<String, ArrayList> episodesBySeason = new HashMap<>();
    private MediaListAdapter seasonAdapter;
    private GridFilterAdapter episodeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // The details layout is shared; a series has no movie buttons.
        findViewById(R.id.movie_buttons).setVisibility(View.GONE);
        String name = getIntent().getStringExtra("series_name");
        ((TextView) findViewById(R.id.details_title)).setText(name + " (" + getIntent().getStringExtra("series_rating") + ")");
        ImageLoader.get().load(getIntent().getStringExtra("series_cover")).into(findViewById(R.id.details_poster), null);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_info).setOnClickListener(new ViewClickListener(this, 0, new SeriesDetailItem(name)));
        RecyclerView seasonList = findViewById(R.id.details_list);
        seasonList.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters keep the activity's own list objects, so later code changes those lists
        // and calls refresh() instead of handing over new ones.
        seasonList.setAdapter(seasonAdapter = new MediaListAdapter(this, seasons, new ActionHolder(this)));
        RecyclerView episodeList = findViewById(R.id.details_episodes);
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        episodeList.setAdapter(episodeAdapter = new GridFilterAdapter(this, episodes, new ActionHolder(this)));
        // The network fetch in load cannot run on the main thread.
        new Thread(() -> load(getIntent().getStringExtra("series_id"))).start();
    }

    // Off the main thread: the panel's get_series_info, with each episode's stream URL.
    private void load(String seriesId) {
        SessionStore account = new SessionStore(this);
        // The base of every episode URL; an episode with id 123 and extension mkv becomes server +
        // "series/user/pass/123.mkv".
        String streams = account.getServerUrl() + "series/" + account.getUsername() + "/" + account.getPassword() + "/";
        try {
            JSONObject reply = new JSONObject(AppUtils.fetch(account.getServerUrl() + "player_api.php?username=" + account.getUsername() + "&password=" + account.getPassword() + "&action=get_series_info&series_id=" + seriesId, null));
            // optString gives an empty plot when the field is missing, but a missing "info" object
            // throws and ends in the catch.
            String text = reply.getJSONObject("info").optString("plot");
            JSONArray list = reply.getJSONArray("seasons");
            ArrayList found = new ArrayList();
            HashMap<String, ArrayList> bySeason = new HashMap<>();
            // Each season's episodes sit under "episodes" keyed by its season_number. A season
            // with no such array throws, so the whole load fails.
            for (int i = 0; i < list.length(); i++) {
                String id = list.getJSONObject(i).getString("season_number");
                found.add(new SeasonItem(id, list.getJSONObject(i).getString("name")));
                ArrayList season = new ArrayList();
                JSONArray source = reply.getJSONObject("episodes").getJSONArray(id);
                for (int j = 0; j < source.length(); j++) {
                    JSONObject e = source.getJSONObject(j);
                    String ext = e.getString("container_extension");
                    season.add(new EpisodeItem(e.getString("id"), e.getString("title"), e.getJSONObject("info").optString("movie_image"), ext, streams + e.getString("id") + "." + ext));
                }
                bySeason.put(id, season);
            }
            // The fields and adapters are touched only here on the UI thread; the first season is
            // opened when there is at least one.
            runOnUiThread(() -> {
                plot = text;
                episodesBySeason = bySeason;
                seasons.addAll(found);
                seasonAdapter.refresh();
                if (!seasons.isEmpty()) {
                    selectedSeasonId = ((SeasonItem) seasons.get(0)).seasonId;
                    reloadEpisodes();
                }
            });
        } catch (Exception e) {
            // Any network or JSON failure shows no_response and leaves both lists empty.
            runOnUiThread(() -> MessageUtils.show(this, getString(R.string.no_response), 0));
        }
    }

    /**
     * Refills the list the episode adapter already holds with the selected season's episodes; it
     * needs load to have finished and selectedSeasonId to be set.
     */
    public void reloadEpisodes() {
        episodes.clear();
        episodes.addAll(episodesBySeason.get(selectedSeasonId));
        episodeAdapter.refresh();
    }

    // The episode list as the episode rows reach it: a tap plays the season from that episode.
    public final class EpisodeList {
        /**
         * position indexes the current season's episodes. The whole season is copied into
         * AppConstants.episodes so the player can move through it, starting at episodeIndex.
         */
        public void select(int position) {
            AppConstants.episodes.clear();
            AppConstants.episodes.addAll(episodes);
            AppConstants.episodeIndex = position;
            startActivity(new Intent(DetailsSeriesActivity.this, PlayerEpisodesActivity.class));
        }
    }
}
