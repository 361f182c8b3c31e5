/*
 * Serves the single-URL player's buttons: action 0 tries to open track selection for the static
 * player, and any other action closes the activity.
 */
package app.player.callback;

import android.view.View;

import solrovex.player.activity.player.PlayerSingleURLActivity;

import messages.MessageUtils;

import dialogs.DialogUtils;

public final class SingleUrlPlayerClickListener implements View.OnClickListener {
   // 0 opens the track selection, any other value closes the player.
   public final int action;
   public final PlayerSingleURLActivity activity;

   public SingleUrlPlayerClickListener(PlayerSingleURLActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerSingleURLActivity activity = this.activity;
      int action = this.action;
      if (action != 0) {
         activity.finish();
      } else if (PlayerSingleURLActivity.player != null && PlayerSingleURLActivity.player.getPlayWhenReady() && PlayerSingleURLActivity.player.getVideoFormat() != null) {
         activity.playerView.hideController();
         DialogUtils.showTrackSelection(activity, PlayerSingleURLActivity.player, false);
      } else {
         MessageUtils.showToast(activity, activity.getString(2131952138), 0);
      }

   }
}
