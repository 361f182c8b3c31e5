/*
 * Plays the shared episode list held in AppConstants, starting at AppConstants.episodeIndex.
 * onCreate opens the player with event type 1, wires four buttons and the resize cycle, and hands
 * the start to an EpisodesSeekListener. That listener is also the controller visibility listener
 * and the episode dialog's listener. playEpisode plays whichever episode current() points at, and
 * onPause saves the position under that same episode.
 */
package solrovex.player.activity.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.model.EpisodeItem;
import app.player.callback.EpisodesClickListener;
import app.player.callback.EpisodesResizeListener;
import app.player.callback.EpisodesSeekListener;
import config.AppConstants;
import dialogs.DialogHolder;
import solrovex.player.R;
import utils.AppUtils;

// Plays AppConstants.episodes from episodeIndex on, each from where it was left (epi_seek).
public class PlayerEpisodesActivity extends PlayerScreen {
    public static android.media.audiofx.LoudnessEnhancer loudnessEnhancer;
    public static boolean controllerVisible;
    public static boolean controlsVisible;
    public static boolean isTvDevice;
    /**
     * Holds the engine that open returned, so the class exposes the most recently created screen's
     * player.
     */
    public static engine.StandInPlayer player;
    public View episodesButton;
    public DialogHolder episodeListDialog;

    public static void showBuffering(PlayerEpisodesActivity activity, boolean enabled) {
        activity.setLoading(enabled);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        isTvDevice = AppUtils.isTvDevice(this);
        player = open(R.layout.activity_player, 1);
        EpisodesSeekListener seek = new EpisodesSeekListener(this);
        playerView.setControllerVisibilityListener(seek);
        episodeListDialog = new DialogHolder(this, seek);
        episodesButton = findViewById(R.id.btn_episodes);
        episodesButton.setVisibility(View.VISIBLE);
        findViewById(R.id.btnPlayPause).setVisibility(View.VISIBLE);
        // The array index is the action number given to EpisodesClickListener: 0 play/pause, 1
        // close, 2 episodes, 3 tracks.
        int[] buttons = {R.id.btnPlayPause, R.id.btn_close, R.id.btn_episodes, R.id.btn_tracks};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i], new EpisodesClickListener(this, i));
        }
        resizeCycle(new EpisodesResizeListener(this, 0), new EpisodesResizeListener(this, 1), new EpisodesResizeListener(this, 2));
        seek.onSeekRequested(AppConstants.episodeIndex);
    }

    // The play/pause control.
    public void handleControlClick() {
        // Toggles first, then reads the new state, so the icon shows pause while playing and play
        // while paused.
        player.setPlayWhenReady(!player.getPlayWhenReady());
        ((ImageView) findViewById(R.id.btnPlayPause)).setImageResource(player.getPlayWhenReady() ? R.drawable.vector_pause : R.drawable.ic_play_button);
    }

    public void playEpisode(long startPosition) {
        EpisodeItem episode = current();
        setTitleText(episode.title);
        play(episode.url, startPosition);
    }

    private EpisodeItem current() {
        // Reads episodeIndex on every call, so an index outside the list throws here.
        return (EpisodeItem) AppConstants.episodes.get(AppConstants.episodeIndex);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses current() at pause time, so the position is filed under whichever episode is
        // playing then.
        keepPosition("epi_seek", current().id, current().title);
    }
}
