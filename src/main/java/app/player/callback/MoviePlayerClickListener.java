/*
 * Handles the movie player's track and close buttons: a nonzero action finishes the activity,
 * while action 0 hides the controller and opens track selection.
 */
package app.player.callback;

import android.view.View;

import solrovex.player.activity.player.PlayerMovieActivity;

import messages.MessageUtils;

import dialogs.DialogUtils;

public final class MoviePlayerClickListener implements View.OnClickListener {
   // 0 opens the track selection, any other value closes the player.
   public final int action;
   public final PlayerMovieActivity activity;

   public MoviePlayerClickListener(PlayerMovieActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerMovieActivity activity = this.activity;
      int action = this.action;
      if (action != 0) {
         activity.finish();
      } else if (PlayerMovieActivity.player != null && PlayerMovieActivity.player.getPlayWhenReady() && PlayerMovieActivity.player.getVideoFormat() != null) {
         activity.playerView.hideController();
         DialogUtils.showTrackSelection(activity, PlayerMovieActivity.player, false);
      } else {
         MessageUtils.showToast(activity, activity.getString(2131952138), 0);
      }

   }
}
