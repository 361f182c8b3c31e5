/*
 * Counts down for one of the player activities or for a plain callback, ticking every second. With
 * a host and a type of 0-4, each tick stores the remaining time in that activity's
 * remainingMillis. At the end, unless that activity is finishing, it shows the activity's dialog
 * controller with its player option and whether its static player is playing. The callback
 * constructor fixes the type at 5, so its ticks are ignored and its finish calls onTimerFinished.
 */
package app.player.callback;

import android.os.CountDownTimer;

import base.ActivityHost;

import config.AppConstants;

import solrovex.player.activity.player.PlayerEpisodesActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerLocalActivity;
import solrovex.player.activity.player.PlayerMovieActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;

import options.OptionCallback;

import playback.DialogController;
import playback.PlaybackSession;

import timer.TimerCallback;

public final class PlayerCountdownTimer extends CountDownTimer {
   public static final int DEFAULT_STATE = 0;
   public static final int INITIAL_STATE;
   public static final int DEFAULT_FLAGS = 0;
   public static final int DEFAULT_OFFSET = 0;
   public static final int DEFAULT_MODE = 0;
   // 0-4 select the player activity held in target, any other value a plain TimerCallback.
   public final int type;
   /**
    * Holds either a player activity or a TimerCallback; type decides which cast is used, so a
    * mismatched pair fails with ClassCastException.
    */
   public final Object target;

   static {
      INITIAL_STATE = 0;
   }

   public PlayerCountdownTimer(ActivityHost host, long millisInFuture, int type) {
      // Ticks fall every 1000 ms; the total length comes from the caller.
      super(millisInFuture, 1000L);
      this.type = type;
      this.target = host;
   }

   public PlayerCountdownTimer(long millisInFuture, TimerCallback callback) {
      super(millisInFuture, 1000L);
      // Type 5 routes both callbacks to their default branches.
      this.type = 5;
      this.target = callback;
   }

   private final void resetTimeout(long totalMillis) {
   }

   @Override
   public final void onFinish() {
      switch (this.type) {
         case 0: {
            PlayerEpisodesActivity activity = (PlayerEpisodesActivity)this.target;
            // Skipped when the activity is finishing, so no dialog appears on a closing screen.
            if (!activity.isFinishing()) {
               DialogController controller = activity.dialogController;
               Boolean option = AppConstants.episodesOption;
               PlaybackSession player = PlayerEpisodesActivity.player;
               // isPlaying is only asked when the static player is non-null, so a missing player
               // counts as not playing; OptionCallback gets 1 here and 2-5 in the next cases,
               // always one more than the type.
               controller.show(option, player != null && player.isPlaying(), new OptionCallback(1));
            }
            return;
         }
         case 1: {
            PlayerLiveActivity activity = (PlayerLiveActivity)this.target;
            if (!activity.isFinishing()) {
               DialogController controller = activity.dialogController;
               Boolean option = AppConstants.liveOption;
               PlaybackSession player = PlayerLiveActivity.player;
               controller.show(option, player != null && player.isPlaying(), new OptionCallback(2));
            }
            return;
         }
         case 2: {
            PlayerLocalActivity activity = (PlayerLocalActivity)this.target;
            if (!activity.isFinishing()) {
               DialogController controller = activity.dialogController;
               Boolean option = AppConstants.localOption;
               PlaybackSession player = PlayerLocalActivity.player;
               controller.show(option, player != null && player.isPlaying(), new OptionCallback(3));
            }
            return;
         }
         case 3: {
            PlayerMovieActivity activity = (PlayerMovieActivity)this.target;
            if (!activity.isFinishing()) {
               DialogController controller = activity.dialogController;
               Boolean option = AppConstants.movieOption;
               PlaybackSession player = PlayerMovieActivity.player;
               controller.show(option, player != null && player.isPlaying(), new OptionCallback(4));
            }
            return;
         }
         case 4: {
            PlayerSingleURLActivity activity = (PlayerSingleURLActivity)this.target;
            if (!activity.isFinishing()) {
               DialogController controller = activity.dialogController;
               Boolean option = AppConstants.singleUrlOption;
               PlaybackSession player = PlayerSingleURLActivity.player;
               controller.show(option, player != null && player.isPlaying(), new OptionCallback(5));
            }
            return;
         }
         default:
            ((TimerCallback)this.target).onTimerFinished();
            return;
      }
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      // Example: a 10000 ms timer of type 1 sets PlayerLiveActivity's remainingMillis to values
      // near 10000, 9000, 8000 and so on as ticks arrive; type 5 ticks do nothing.
      switch (this.type) {
         case 0:
            ((PlayerEpisodesActivity)this.target).remainingMillis = millisUntilFinished;
            return;
         case 1:
            ((PlayerLiveActivity)this.target).remainingMillis = millisUntilFinished;
            return;
         case 2:
            ((PlayerLocalActivity)this.target).remainingMillis = millisUntilFinished;
            return;
         case 3:
            ((PlayerMovieActivity)this.target).remainingMillis = millisUntilFinished;
            return;
         case 4:
            ((PlayerSingleURLActivity)this.target).remainingMillis = millisUntilFinished;
            return;
         default:
            return;
      }
   }
}
