/*
 * Handles two local player buttons. Action 0 opens track selection for the static player when it
 * is playing with a known video format, and any other action finishes the activity.
 */
package app.player.callback;

import android.view.View;

import solrovex.player.activity.player.PlayerLocalActivity;

import messages.MessageUtils;

import dialogs.DialogUtils;

public final class LocalPlayerClickListener implements View.OnClickListener {
   // 0 opens the track selection, any other value closes the player.
   public final int action;
   public final PlayerLocalActivity activity;

   public LocalPlayerClickListener(PlayerLocalActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerLocalActivity activity = this.activity;
      int action = this.action;
      if (action != 0) {
         activity.finish();
      } else if (PlayerLocalActivity.player != null && PlayerLocalActivity.player.getPlayWhenReady() && PlayerLocalActivity.player.getVideoFormat() != null) {
         activity.playerView.hideController();
         DialogUtils.showTrackSelection(activity, PlayerLocalActivity.player, false);
      } else {
         MessageUtils.showToast(activity, activity.getString(2131952138), 0);
      }

   }
}
