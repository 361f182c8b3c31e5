/*
 * Handles taps on the episodes player's resize button. Each instance applies one resize mode to
 * the player view, reapplies video scaling, shows the controller and an overlay label. It then
 * swaps the button's listener to the next instance, so taps cycle fill, zoom, fit, fill.
 */
package app.player.callback;

import android.view.View;

import solrovex.player.activity.player.PlayerEpisodesActivity;

import utils.AppUtils;

public final class EpisodesResizeListener implements View.OnClickListener {
   // Resize mode applied on click: 0 fill, 1 zoom, otherwise fit.
   public final int action;
   public final PlayerEpisodesActivity activity;

   public EpisodesResizeListener(PlayerEpisodesActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      PlayerEpisodesActivity activity;
      switch (this.action) {
         case 0:
            activity = this.activity;
            activity.playerView.setResizeMode(3);
            // Scaling is reapplied on the shared static player after the view mode changes, so
            // that player must exist before the button is tapped.
            PlayerEpisodesActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, activity.getString(2131952215));
            // Replacing the listener is what advances the cycle; without it every tap would
            // reapply the same mode.
            activity.resizeButton.setOnClickListener(activity.zoomModeListener);
            break;
         case 1:
            activity = this.activity;
            activity.playerView.setResizeMode(4);
            PlayerEpisodesActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, "Zoom");
            activity.resizeButton.setOnClickListener(activity.fitModeListener);
            break;
         default:
            activity = this.activity;
            activity.playerView.setResizeMode(0);
            PlayerEpisodesActivity.player.applyVideoScaling();
            activity.playerView.showController();
            AppUtils.showOverlayText(activity.playerView, "Fit");
            activity.resizeButton.setOnClickListener(activity.fillModeListener);
      }

   }
}
