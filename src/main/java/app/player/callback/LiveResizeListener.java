/*
 * Cycles the live player's resize mode on each tap of the resize button. The instance for one mode
 * sets it on the player view, reapplies scaling on the static player, shows the controller with an
 * overlay label and hands the button to the next mode's listener.
 */
package app.player.callback;

import android.view.View;

import solrovex.player.activity.player.PlayerLiveActivity;

import utils.AppUtils;

public final class LiveResizeListener implements View.OnClickListener {
   // Resize mode applied on click: 0 fill, 1 zoom, otherwise fit.
   public final int action;
   public final PlayerLiveActivity activity;

   public LiveResizeListener(PlayerLiveActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerLiveActivity activity;
      switch (this.action) {
         case 0:
            activity = this.activity;
            activity.playerView.setResizeMode(3);
            // PlayerLiveActivity.player must already be set when the button is tapped, since it is
            // called without a check.
            PlayerLiveActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, activity.getString(2131952215));
            // Fill hands off to zoom, zoom to fit and fit back to fill, so three taps return to
            // the starting mode.
            activity.resizeButton.setOnClickListener(activity.zoomModeListener);
            break;
         case 1:
            activity = this.activity;
            activity.playerView.setResizeMode(4);
            PlayerLiveActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, "Zoom");
            activity.resizeButton.setOnClickListener(activity.fitModeListener);
            break;
         default:
            activity = this.activity;
            activity.playerView.setResizeMode(0);
            PlayerLiveActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, "Fit");
            activity.resizeButton.setOnClickListener(activity.fillModeListener);
      }

   }
}
