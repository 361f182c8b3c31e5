/*
 * Dispatches clicks from the live player's controls, with one listener instance per control chosen
 * by action. Depending on the action it opens a channel picker dialog, goes back, restores hidden
 * panels, toggles play/pause, toggles the current channel as a favourite, opens track selection,
 * moves to the multi-screen activity, changes subtitles, or shows the multi-screen dialog. Most
 * branches read the shared channel list and current index from AppConstants and the static player
 * from PlayerLiveActivity, so those must be set before a click.
 */
package app.player.callback;

import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.LoudnessEnhancer;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.adapter.MediaListAdapter;

import animation.FadeItemAnimator;

import config.AppConstants;

import database.AnalyticsTracker;

import dialogs.DialogHolder;

import engine.StreamPlayer;

import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.player.PlayerLiveActivity;

import java.util.ArrayList;

import app.activity.listeners.MultiActionCallback;

import messages.MessageUtils;

import app.model.LiveChannelItem;

import dialogs.DialogUtils;

import controls.DialogOnClick;

import utils.AppUtils;

public final class LivePlayerClickListener implements View.OnClickListener {
   // Selects which player control this listener handles.
   public final int action;
   public final PlayerLiveActivity activity;

   public LivePlayerClickListener(PlayerLiveActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerLiveActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            // Case 0 builds the channel picker into the activity's dialog holder; the holder keeps
            // the dialog so the callbacks created with action 26 below can reach it.
            activity.playerView.hideController();
            DialogHolder holder = activity.channelDialog;
            PlayerLiveActivity dialogActivity = (PlayerLiveActivity)holder.activity;
            Dialog dialog = new Dialog(dialogActivity);
            holder.dialog = dialog;
            // The window feature must be requested before setContentView, which Android requires.
            dialog.requestWindowFeature(1);
            ((Dialog)holder.dialog).setContentView(2131624049);
            ((Dialog)holder.dialog).findViewById(2131427810).setOnClickListener(new DialogOnClick(26, holder));
            RecyclerView channelList = (RecyclerView)((Dialog)holder.dialog).findViewById(2131428229);
            channelList.setLayoutManager(new LinearLayoutManager(dialogActivity));
            channelList.setItemAnimator(new FadeItemAnimator());
            channelList.setHasFixedSize(true);
            MediaListAdapter adapter = new MediaListAdapter(dialogActivity, AppConstants.liveChannels, new MultiActionCallback(26, holder), (byte)0);
            channelList.setAdapter(adapter);
            // The list scrolls to the channel currently playing and marks it as selected;
            // notifyDataSetChanged redraws the rows so the selection set after setAdapter shows.
            channelList.scrollToPosition(AppConstants.currentChannelIndex);
            adapter.selectedPosition = AppConstants.currentChannelIndex;
            adapter.notifyDataSetChanged();
            ((Dialog) holder.dialog).getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ((Dialog)holder.dialog).getWindow().getAttributes().windowAnimations = 2132017446;
            ((Dialog)holder.dialog).show();
            // Fullscreen and the full-size layout are applied to the window after show().
            Window window = ((Dialog)holder.dialog).getWindow();
            AppUtils.applyFullscreen(window);
            window.setLayout(-1, -1);
            break;
         }
         case 1: {
            LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
            activity.onBackPressed();
            break;
         }
         case 2:
            // Case 2 hides the expand button, shows both panels, then resets the hide timer.
            activity.expandButton.setVisibility(8);
            activity.topPanel.setVisibility(0);
            activity.bottomPanel.setVisibility(0);
            activity.setPanelsVisible(true);
            activity.resetHideTimer();
            break;
         case 3: {
            LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
            StreamPlayer player = PlayerLiveActivity.player;
            // Flips play-when-ready; the icon is then chosen from the flag read back from the
            // player after the toggle.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            activity.playPauseButton.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(PlayerLiveActivity.player.getPlayWhenReady()))
                  ? 2131231196 : 2131231202);
            break;
         }
         case 4: {
            Boolean isTrue = Boolean.TRUE;
            AnalyticsTracker dbHelper = activity.dbHelper;
            ArrayList channels = AppConstants.liveChannels;
            // Case 4 looks up the current channel's stream id in the favourites table; if found it
            // deletes the row, otherwise it inserts the channel, and each branch updates the star
            // icon and shows a toast.
            if (isTrue.equals(dbHelper.containsItem("fav_live", ((LiveChannelItem)channels.get(AppConstants.currentChannelIndex)).streamId))) {
               AnalyticsTracker tracker = activity.dbHelper;
               String streamId = ((LiveChannelItem)channels.get(AppConstants.currentChannelIndex)).streamId;
               try {
                  // Membership is checked again before deleting; a database error is printed and
                  // the icon and toast still update.
                  if (isTrue.equals(tracker.containsItem("fav_live", streamId))) {
                     tracker.db.delete("fav_live", "stream_id=?", new String[]{streamId});
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
               activity.favoriteButton.setImageResource(2131231158);
               Toast.makeText(activity, activity.getString(2131951875), 0).show();
            } else {
               activity.dbHelper.insertItem("fav_live", (LiveChannelItem)channels.get(AppConstants.currentChannelIndex), 0);
               activity.favoriteButton.setImageResource(2131231157);
               Toast.makeText(activity, activity.getString(2131951876), 0).show();
            }
            break;
         }
         case 5:
            // Track selection opens only when a player exists, is set to play and has a video
            // format; otherwise a toast is shown.
            if (PlayerLiveActivity.player != null && PlayerLiveActivity.player.getPlayWhenReady() && PlayerLiveActivity.player.getVideoFormat() != null) {
               activity.playerView.hideController();
               DialogUtils.showTrackSelection(activity, PlayerLiveActivity.player, true);
            } else {
               MessageUtils.showToast(activity, activity.getString(2131952138), 0);
            }
            break;
         case 6: {
            LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
            // Case 6 passes the current stream id to the multi-screen activity and finishes this
            // one, so back navigation does not return here.
            Intent intent = new Intent(activity, MultipleScreenActivity.class);
            intent.putExtra("is_player", true);
            intent.putExtra("stream_id", ((LiveChannelItem)AppConstants.liveChannels.get(AppConstants.currentChannelIndex)).streamId);
            activity.startActivity(intent);
            activity.finish();
            break;
         }
         case 7: {
            LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
            activity.changeSubtitle();
            break;
         }
         default: {
            LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
            // Any other action value shows the multi-screen dialog.
            activity.showMultipleScreenDialog();
            return;
         }
      }

   }
}
