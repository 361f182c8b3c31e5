/*
 * Reacts to the episode player's controller. A seek request jumps to the chosen episode and plays
 * it from its saved position. A visibility change syncs the header, the episodes button, the
 * system UI and the activity's static visibility flags.
 */
package app.player.callback;

import controls.FullscreenCallback;

import android.media.audiofx.LoudnessEnhancer;

import config.AppConstants;

import solrovex.player.R;
import solrovex.player.activity.player.PlayerEpisodesActivity;

import app.model.EpisodeItem;

import utils.AppUtils;

public final class EpisodesSeekListener implements FullscreenCallback {
    public final PlayerEpisodesActivity activity;

    public EpisodesSeekListener(PlayerEpisodesActivity activity) {
        this.activity = activity;
    }

    public void onSeekRequested(int pos) {
        LoudnessEnhancer enhancer = PlayerEpisodesActivity.loudnessEnhancer;
        PlayerEpisodesActivity activity = this.activity;
        // The shared index is set before the database lookup and the playEpisode call. pos must
        // lie within AppConstants.episodes, or get throws IndexOutOfBoundsException. The start
        // offset comes from the database under the epi_seek key, using the episode's id and title.
        AppConstants.episodeIndex = pos;
        activity.playEpisode(
                activity.database.getSeekPosition(
                        "epi_seek",
                        ((EpisodeItem) AppConstants.episodes.get(AppConstants.episodeIndex)).id,
                        ((EpisodeItem) AppConstants.episodes.get(AppConstants.episodeIndex)).title));
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        LoudnessEnhancer enhancer = PlayerEpisodesActivity.loudnessEnhancer;
        PlayerEpisodesActivity activity = this.activity;
        // Visibility 0 is View.VISIBLE. The episodes button only follows the visibility while
        // episodeIndex is inside the list. On TV devices the play/pause button takes focus when
        // the controls appear, so remote navigation starts there.
        PlayerEpisodesActivity.controlsVisible = visibility == 0;
        PlayerEpisodesActivity.controllerVisible = activity.playerView.isControllerVisible();
        activity.findViewById(R.id.llHeader).setVisibility(visibility);
        if (AppConstants.episodeIndex < AppConstants.episodes.size()) {
            activity.episodesButton.setVisibility(visibility);
        }
        AppUtils.updateSystemUi(activity, activity.playerView, visibility == 0);
        if (PlayerEpisodesActivity.isTvDevice && visibility == 0) {
            activity.findViewById(R.id.btnPlayPause).requestFocus();
        }
    }
}
