/*
 * Receives controller visibility changes for the live player and records them in the activity's
 * static flags. It syncs the system UI with the same visibility, and on TV devices it moves focus
 * to play/pause when the controller appears.
 */
package app.player.callback;

import android.media.audiofx.LoudnessEnhancer;

import solrovex.player.activity.player.PlayerLiveActivity;

import controls.FullscreenCallback;

import utils.AppUtils;

public final class LiveFullscreenListener implements FullscreenCallback {
   public final PlayerLiveActivity activity;

   public LiveFullscreenListener(PlayerLiveActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onVisibilityChanged(int visibility) {
      LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
      PlayerLiveActivity activity = this.activity;
      // A visibility of 0 counts as shown; any other value counts as hidden.
      boolean visible = visibility == 0;

      PlayerLiveActivity.controllerVisible = visible;
      PlayerLiveActivity.controllerFullyVisible = activity.playerView.isControllerFullyVisible();
      AppUtils.updateSystemUi(activity, activity.playerView, visible);
      if (PlayerLiveActivity.isTvDevice && visibility == 0) {
         activity.playPauseButton.requestFocus();
      }

   }
}
