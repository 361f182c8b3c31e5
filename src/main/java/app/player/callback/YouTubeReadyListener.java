/*
 * Runs when the YouTube player is ready. It attaches an overlay built from the stored view, the
 * player and the activity's player view. If a video id was given, it then passes that id to
 * YouTubeLoader along with whether the activity is currently resumed.
 */
package app.player.callback;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import solrovex.player.activity.player.YouTubePlayerActivity;

import overlay.YouTubeOverlay;

import youtube.YouTubeListenerBase;

import youtubeapi.YouTubePlayerHandle;

import youtubeutils.YouTubeLoader;

import youtubeweb.YouTubeCallbacks;

public final class YouTubeReadyListener extends YouTubeListenerBase {
   public final YouTubePlayerActivity activity;
   public final String videoId;
   public final View view;

   public YouTubeReadyListener(YouTubePlayerActivity activity, View view, String videoId) {
      this.activity = activity;
      this.view = view;
      this.videoId = videoId;
   }

   @Override
   public final void onReady(YouTubePlayerHandle youTubePlayer) {
      YouTubePlayerActivity activity = this.activity;
      YouTubePlayerView playerView = activity.playerView;
      YouTubeOverlay overlay = new YouTubeOverlay(this.view, youTubePlayer, playerView);
      // The ready player is cast to YouTubeCallbacks to reach its listener list, so the handle
      // must be of that type.
      YouTubeCallbacks callbacks = (YouTubeCallbacks)youTubePlayer;
      callbacks.listeners.add(overlay);
      String videoId = this.videoId;
      if (videoId != null) {
         Lifecycle lifecycle = activity.getLifecycle();
         boolean resumed;
         if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED) {
            resumed = true;
         } else {
            resumed = false;
         }

         // Passes the resumed flag and a start time of 0; a null video id leaves the player with
         // only the overlay attached.
         YouTubeLoader.loadOrCueVideo(callbacks, resumed, videoId, 0.0F);
      }

   }
}
