/*
 * Handles clicks on the episode player screen, where the int type fixed at construction picks the
 * action so one class can serve several buttons. Type 0 forwards to the activity's control handler
 * and type 1 acts as back. Type 2 builds a full-screen episode list dialog and opens it at the
 * shared AppConstants.episodeIndex. Any other value opens track selection for the static player,
 * or shows an error message when the tracks can't be read.
 */
package app.player.callback;

import android.app.Dialog;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;

import animation.FadeItemAnimator;

import app.activity.listeners.MultiActionCallback;


import config.AppConstants;

import dialogs.DialogUtils;

import engine.VideoPlayer;

import dialogs.DialogHolder;

import solrovex.player.R;
import solrovex.player.activity.player.PlayerEpisodesActivity;

import messages.MessageUtils;

import utils.AppUtils;

public final class EpisodesClickListener implements View.OnClickListener {
    public final int type;
    public final PlayerEpisodesActivity activity;

    public EpisodesClickListener(PlayerEpisodesActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LoudnessEnhancer enhancer;
        switch (this.type) {
            case 0:
                enhancer = PlayerEpisodesActivity.loudnessEnhancer;
                this.activity.handleControlClick();
                return;
            case 1:
                enhancer = PlayerEpisodesActivity.loudnessEnhancer;
                this.activity.onBackPressed();
                return;
            case 2:
                // The controller and the episodes button are hidden first so they don't stay on
                // screen behind the opening dialog.
                this.activity.playerView.hideController();
                this.activity.episodesButton.setVisibility(View.GONE);
                DialogHolder episodeListDialog = this.activity.episodeListDialog;
                // The dialog's context is the holder's own activity, cast to the episodes
                // activity, not this listener's activity field.
                PlayerEpisodesActivity host = (PlayerEpisodesActivity) episodeListDialog.activity;
                // A new Dialog is created on every click and stored in the holder, replacing any
                // earlier one. Window feature 1 (FEATURE_NO_TITLE) is requested before
                // setContentView, which Android requires for window features.
                episodeListDialog.dialog = new Dialog(host);
                ((Dialog) episodeListDialog.dialog).requestWindowFeature(1);
                ((Dialog) episodeListDialog.dialog).setContentView(R.layout.dialog_episode_list);
                ((Dialog) episodeListDialog.dialog)
                        .findViewById(R.id.txtDialogClose)
                        .setOnClickListener(new controls.DialogOnClick(25, episodeListDialog));
                RecyclerView rv_episode_list =
                        (RecyclerView)
                                ((Dialog) episodeListDialog.dialog).findViewById(R.id.rv_episode_list);
                rv_episode_list.setLayoutManager(new LinearLayoutManager(host));
                rv_episode_list.setItemAnimator(new FadeItemAnimator());
                rv_episode_list.setHasFixedSize(true);
                // The adapter is given the shared AppConstants.episodes list directly, so its row
                // positions are the same indexes that AppConstants.episodeIndex uses.
                MediaListAdapter mediaTrailerAdapter =
                        new MediaListAdapter(
                                host, AppConstants.episodes, new MultiActionCallback(25, episodeListDialog));
                rv_episode_list.setAdapter(mediaTrailerAdapter);
                // The list scrolls to the current episode and the adapter's selectedPosition is
                // set to it. Because selectedPosition is changed after setAdapter,
                // notifyDataSetChanged makes the adapter rebind its rows with the new value.
                rv_episode_list.scrollToPosition(AppConstants.episodeIndex);
                mediaTrailerAdapter.selectedPosition = AppConstants.episodeIndex;
                mediaTrailerAdapter.notifyDataSetChanged();
                ((Dialog) episodeListDialog.dialog).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ((Dialog) episodeListDialog.dialog).getWindow().getAttributes().windowAnimations =
                        R.style.SlideTheme;
                ((Dialog) episodeListDialog.dialog).show();
                // The window is fetched again after show(). Fullscreen flags and a -1 by -1
                // (MATCH_PARENT) layout are then applied so the dialog spans the whole screen.
                Window window =
                        ((Dialog) episodeListDialog.dialog).getWindow();
                AppUtils.applyFullscreen(window);
                window.setLayout(-1, -1);
                return;
            default:
                VideoPlayer player = PlayerEpisodesActivity.player;
                // Track selection needs a non-null player that has media and non-null track info.
                // If any check fails, control falls through to the "unable to fetch tracks"
                // message.
                if (player != null) {
                    PlayerEpisodesActivity activity = this.activity;
                    if (player.hasMedia() && PlayerEpisodesActivity.player.getTrackInfo() != null) {
                        activity.playerView.hideController();
                        DialogUtils.showTrackSelection(activity, PlayerEpisodesActivity.player, false);
                        return;
                    }
                }

                MessageUtils.show(
                        this.activity, this.activity.getString(R.string.txt_unable_to_fetch_tracks), 0);
                return;
        }
    }
}
