/*
 * Turns player events into UI updates for whichever player activity hosts it: type picks the
 * activity class, and target is cast to that class on each event. Only onPlaybackStateChanged,
 * onPlayerError and onIsPlayingChanged change anything; the other listener methods leave the host
 * untouched. Playback state drives the buffering or loading indicator and starts a single
 * countdown timer once ready. When playback ends, it clears saved seek positions and, for
 * episodes, moves to the next item. On errors the download and local hosts stop at once, while the
 * others retry through the activity's retryCount, which the ready state resets to 1.
 */
package app.player.callback;

import android.media.audiofx.LoudnessEnhancer;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import base.ActivityHost;

import config.AppConstants;

import engine.PlayerError;

import solrovex.player.R;
import solrovex.player.activity.player.PlayerDownloadActivity;
import solrovex.player.activity.player.PlayerEpisodesActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerLocalActivity;
import solrovex.player.activity.player.PlayerMovieActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;

import java.util.ArrayList;
import java.util.List;

import media.AudioSettings;
import media.ItemMetadata;
import media.OutputDeviceInfo;
import media.PlaybackSpeed;
import media.PlayerCommands;
import media.PlayerListener;
import media.PlayerPosition;
import media.PlaylistItem;
import media.PlaylistTimeline;
import media.TimedMetadata;
import media.TrackList;
import media.TrackSelectionSettings;
import media.VideoDimensions;

import app.model.EpisodeItem;

import subtitles.SubtitleCues;

import messages.MessageUtils;
import delay.PostedAction;

/**
 * Player listener shared by the player activities. {@code type} selects the host:
 * 0 download, 1 episodes, 2 live, 3 local, 4 movie, anything else single URL.
 */
public final class PlayerEventRouter implements PlayerListener {
    /**
     * Selects the branch in every event method. It must match target's real class, or the casts
     * throw ClassCastException before any UI change.
     */
    public final int type;
    /**
     * Cast on each event to the activity class picked by type. The static player and static flags
     * are reached through that class, not through this reference.
     */
    public final ActivityHost target;

    public PlayerEventRouter(ActivityHost target, int type) {
        this.type = type;
        this.target = target;
    }

    // Per-activity callback stubs; none of them is called.

    private final void singleUrlItemTransition(int reason, PlaylistItem item) {}

    private final void episodesPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void episodesTrackSelectionChanged(TrackSelectionSettings settings) {}

    private final void downloadCues(List cues) {}

    private final void downloadMediaMetadataChanged(ItemMetadata metadata) {}

    private final void liveRepeatModeChanged(int mode) {}

    private final void liveTrackSelectionChanged(TrackSelectionSettings settings) {}

    private final void episodesMediaMetadataChanged(ItemMetadata metadata) {}

    private final void livePositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void localTrackSelectionChanged(TrackSelectionSettings settings) {}

    private final void liveMediaMetadataChanged(ItemMetadata metadata) {}

    private final void localRepeatModeChanged(int mode) {}

    private final void movieTrackSelectionChanged(TrackSelectionSettings settings) {}

    private final void localMediaMetadataChanged(ItemMetadata metadata) {}

    private final void localPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void singleUrlTrackSelectionChanged(TrackSelectionSettings settings) {}

    private final void movieMediaMetadataChanged(ItemMetadata metadata) {}

    private final void movieRepeatModeChanged(int mode) {}

    private final void downloadTracksChanged(TrackList tracks) {}

    private final void singleUrlMediaMetadataChanged(ItemMetadata metadata) {}

    private final void moviePositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void episodesTracksChanged(TrackList tracks) {}

    private final void downloadMetadata(TimedMetadata metadata) {}

    private final void singleUrlRepeatModeChanged(int mode) {}

    private final void liveTracksChanged(TrackList tracks) {}

    private final void episodesMetadata(TimedMetadata metadata) {}

    private final void singleUrlPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void localTracksChanged(TrackList tracks) {}

    private final void liveMetadata(TimedMetadata metadata) {}

    private final void downloadRenderedFirstFrame() {}

    private final void movieTracksChanged(TrackList tracks) {}

    private final void localMetadata(TimedMetadata metadata) {}

    private final void episodesRenderedFirstFrame() {}

    private final void singleUrlTracksChanged(TrackList tracks) {}

    private final void downloadCueGroup(SubtitleCues cues) {}

    private final void movieMetadata(TimedMetadata metadata) {}

    private final void liveRenderedFirstFrame() {}

    private final void downloadVolumeChanged(float volume) {}

    private final void singleUrlMetadata(TimedMetadata metadata) {}

    private final void localRenderedFirstFrame() {}

    private final void episodesVolumeChanged(float volume) {}

    private final void downloadPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void movieRenderedFirstFrame() {}

    private final void liveVolumeChanged(float volume) {}

    private final void episodesPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void singleUrlRenderedFirstFrame() {}

    private final void localVolumeChanged(float volume) {}

    private final void livePlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void downloadAudioSessionIdChanged(int sessionId) {}

    private final void movieVolumeChanged(float volume) {}

    private final void localPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void episodesAudioSessionIdChanged(int sessionId) {}

    private final void singleUrlVolumeChanged(float volume) {}

    private final void episodesCues(List cues) {}

    private final void moviePlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void liveAudioSessionIdChanged(int sessionId) {}

    private final void singleUrlPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    private final void localAudioSessionIdChanged(int sessionId) {}

    private final void downloadCommandsChanged(PlayerCommands commands) {}

    private final void movieAudioSessionIdChanged(int sessionId) {}

    private final void episodesCueGroup(SubtitleCues cues) {}

    private final void episodesCommandsChanged(PlayerCommands commands) {}

    private final void singleUrlAudioSessionIdChanged(int sessionId) {}

    private final void liveCues(List cues) {}

    private final void liveCommandsChanged(PlayerCommands commands) {}

    private final void downloadIsLoadingChanged(boolean loading) {}

    private final void liveCueGroup(SubtitleCues cues) {}

    private final void localCommandsChanged(PlayerCommands commands) {}

    private final void episodesIsLoadingChanged(boolean loading) {}

    private final void localCues(List cues) {}

    private final void movieCommandsChanged(PlayerCommands commands) {}

    private final void liveIsLoadingChanged(boolean loading) {}

    private final void localCueGroup(SubtitleCues cues) {}

    private final void singleUrlCommandsChanged(PlayerCommands commands) {}

    private final void localIsLoadingChanged(boolean loading) {}

    private final void movieCues(List cues) {}

    private final void singleUrlSuppressionReasonChanged(int reason) {}

    private final void movieIsLoadingChanged(boolean loading) {}

    private final void movieCueGroup(SubtitleCues cues) {}

    private final void downloadSuppressionReasonChanged(int reason) {}

    private final void singleUrlIsLoadingChanged(boolean loading) {}

    private final void singleUrlCues(List cues) {}

    private final void episodesSuppressionReasonChanged(int reason) {}

    private final void downloadSkipSilenceChanged(boolean enabled) {}

    private final void downloadAudioAttributesChanged(AudioSettings attributes) {}

    private final void singleUrlCueGroup(SubtitleCues cues) {}

    private final void liveSuppressionReasonChanged(int reason) {}

    private final void episodesSkipSilenceChanged(boolean enabled) {}

    private final void episodesAudioAttributesChanged(AudioSettings attributes) {}

    private final void downloadDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void localSuppressionReasonChanged(int reason) {}

    private final void liveSkipSilenceChanged(boolean enabled) {}

    private final void liveAudioAttributesChanged(AudioSettings attributes) {}

    private final void episodesDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void movieSuppressionReasonChanged(int reason) {}

    private final void localSkipSilenceChanged(boolean enabled) {}

    private final void localAudioAttributesChanged(AudioSettings attributes) {}

    private final void liveDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void downloadPlayerErrorChanged(PlayerError error) {}

    private final void movieSkipSilenceChanged(boolean enabled) {}

    private final void localDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void episodesPlayerErrorChanged(PlayerError error) {}

    private final void singleUrlSkipSilenceChanged(boolean enabled) {}

    private final void movieDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void livePlayerErrorChanged(PlayerError error) {}

    private final void downloadSurfaceSizeChanged(int width, int height) {}

    private final void singleUrlDeviceInfoChanged(OutputDeviceInfo info) {}

    private final void localPlayerErrorChanged(PlayerError error) {}

    private final void episodesSurfaceSizeChanged(int width, int height) {}

    private final void movieAudioAttributesChanged(AudioSettings attributes) {}

    private final void downloadShuffleModeChanged(boolean enabled) {}

    private final void moviePlayerErrorChanged(PlayerError error) {}

    private final void liveSurfaceSizeChanged(int width, int height) {}

    private final void singleUrlAudioAttributesChanged(AudioSettings attributes) {}

    private final void episodesShuffleModeChanged(boolean enabled) {}

    private final void singleUrlPlayerErrorChanged(PlayerError error) {}

    private final void localSurfaceSizeChanged(int width, int height) {}

    private final void downloadPlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void liveShuffleModeChanged(boolean enabled) {}

    private final void downloadDeviceVolumeChanged(int volume, boolean muted) {}

    private final void movieSurfaceSizeChanged(int width, int height) {}

    private final void episodesPlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void localShuffleModeChanged(boolean enabled) {}

    private final void episodesDeviceVolumeChanged(int volume, boolean muted) {}

    private final void singleUrlSurfaceSizeChanged(int width, int height) {}

    private final void livePlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void movieShuffleModeChanged(boolean enabled) {}

    private final void liveDeviceVolumeChanged(int volume, boolean muted) {}

    private final void downloadTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void localPlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void singleUrlShuffleModeChanged(boolean enabled) {}

    private final void localDeviceVolumeChanged(int volume, boolean muted) {}

    private final void episodesTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void moviePlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void downloadLoadingChanged(boolean loading) {}

    private final void movieDeviceVolumeChanged(int volume, boolean muted) {}

    private final void liveTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void episodesLoadingChanged(boolean loading) {}

    private final void singleUrlDeviceVolumeChanged(int volume, boolean muted) {}

    private final void localTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void singleUrlPlaybackSpeedChanged(PlaybackSpeed speed) {}

    private final void liveLoadingChanged(boolean loading) {}

    private final void downloadPlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void movieTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void localLoadingChanged(boolean loading) {}

    private final void episodesPlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void singleUrlTimelineChanged(PlaylistTimeline timeline, int reason) {}

    private final void movieLoadingChanged(boolean loading) {}

    private final void livePlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void downloadVideoSizeChanged(VideoDimensions size) {}

    private final void singleUrlLoadingChanged(boolean loading) {}

    private final void localPlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void episodesVideoSizeChanged(VideoDimensions size) {}

    private final void downloadItemTransition(int reason, PlaylistItem item) {}

    private final void moviePlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void liveVideoSizeChanged(VideoDimensions size) {}

    private final void episodesItemTransition(int reason, PlaylistItem item) {}

    private final void singleUrlPlaylistMetadataChanged(ItemMetadata metadata) {}

    private final void localVideoSizeChanged(VideoDimensions size) {}

    private final void liveItemTransition(int reason, PlaylistItem item) {}

    private final void downloadRepeatModeChanged(int mode) {}

    private final void movieVideoSizeChanged(VideoDimensions size) {}

    private final void localItemTransition(int reason, PlaylistItem item) {}

    private final void downloadPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    private final void singleUrlVideoSizeChanged(VideoDimensions size) {}

    private final void movieItemTransition(int reason, PlaylistItem item) {}

    private final void episodesRepeatModeChanged(int mode) {}

    private final void downloadTrackSelectionChanged(TrackSelectionSettings settings) {}

    @Override
    public final void onVolumeChanged(float volume) {
        int current = type;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        ActivityHost host = target;
        // state 3 is ready, 2 is buffering, 4 is ended
        switch (type) {
            // Download only toggles its buffering indicator. It ignores the ended state and has no
            // retry counter or countdown timer here.
            case 0:
                {
                    PlayerDownloadActivity activity = (PlayerDownloadActivity) host;
                    if (state == 3) {
                        PlayerDownloadActivity.showBuffering(activity, false);
                    } else if (state == 2) {
                        PlayerDownloadActivity.showBuffering(activity, true);
                    }
                    return;
                }
            case 1:
                {
                    PlayerEpisodesActivity activity = (PlayerEpisodesActivity) host;
                    if (state == 3) {
                        PlayerEpisodesActivity.showBuffering(activity, false);
                        // Resetting retryCount to 1 on ready gives the next burst of errors in
                        // onPlayerError a full set of retries.
                        activity.retryCount = 1;
                        // The timer is created only off TV devices, only when no timer exists yet
                        // and only while the episodes timer flag is on. The null check stops
                        // repeated ready events, such as after each buffering pause, from starting
                        // a second timer. The last argument is 0 here, and each of the other hosts
                        // passes its own number.
                        if (!PlayerEpisodesActivity.isTvDevice
                                && activity.countdownTimer == null
                                && AppConstants.episodesTimerEnabled) {
                            activity.countdownTimer =
                                    new PlayerCountdownTimer(activity, activity.countdownDuration, 0).start();
                        }
                    } else if (state == 2) {
                        // Buffering only shows the indicator and leaves retryCount alone, so a
                        // stall in the middle of a retry cycle keeps the current count.
                        PlayerEpisodesActivity.showBuffering(activity, true);
                    } else if (state == 4) {
                        LoudnessEnhancer enhancer = PlayerEpisodesActivity.loudnessEnhancer;
                        try {
                            // The finished episode's stored seek position is removed before moving
                            // on. Any failure, including an index outside the list, is only
                            // printed, so the advance below still runs.
                            EpisodeItem item = (EpisodeItem) AppConstants.episodes.get(AppConstants.episodeIndex);
                            activity.database.removeSeekPosition("epi_seek", item.id, item.title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int index = AppConstants.episodeIndex;
                        ArrayList list = AppConstants.episodes;
                        // Advances only while a later episode exists. With 3 episodes at index 1,
                        // 1 < 2 holds, so the pre-increment sets the shared index to 2 and that
                        // episode plays from its stored position. At index 2, 2 < 2 fails, and the
                        // episodes button is hidden instead.
                        if (index < list.size() - 1) {
                            EpisodeItem next = (EpisodeItem) list.get(++AppConstants.episodeIndex);
                            activity.playEpisode(activity.database.getSeekPosition("epi_seek", next.id, next.title));
                        } else {
                            activity.episodesButton.setVisibility(View.GONE);
                        }
                    }
                    return;
                }
            case 2:
                {
                    PlayerLiveActivity activity = (PlayerLiveActivity) host;
                    if (state == 3) {
                        // Live sets the pause icon once ready, since playback is running. It uses
                        // its own setBuffering method instead of a static helper.
                        activity.playPauseButton.setImageResource(R.drawable.vector_pause);
                        activity.setBuffering(false);
                        activity.retryCount = 1;
                        // Same single-timer rule as the episodes branch, gated by the live timer
                        // flag.
                        if (!PlayerLiveActivity.isTvDevice
                                && activity.countdownTimer == null
                                && AppConstants.liveTimerEnabled) {
                            activity.countdownTimer =
                                    new PlayerCountdownTimer(activity, activity.countdownDuration, 1).start();
                        }
                    } else if (state == 2) {
                        LoudnessEnhancer enhancer = PlayerLiveActivity.loudnessEnhancer;
                        activity.setBuffering(true);
                    }
                    return;
                }
            case 3:
                {
                    PlayerLocalActivity activity = (PlayerLocalActivity) host;
                    if (state == 3) {
                        // Local never resets a retry counter here, which matches onPlayerError,
                        // where local errors stop playback without retrying.
                        PlayerLocalActivity.showBuffering(activity, false);
                        if (!PlayerLocalActivity.isTvDevice
                                && activity.countdownTimer == null
                                && AppConstants.localTimerEnabled) {
                            activity.countdownTimer =
                                    new PlayerCountdownTimer(activity, activity.countdownDuration, 2).start();
                        }
                    } else if (state == 2) {
                        PlayerLocalActivity.showBuffering(activity, true);
                    }
                    return;
                }
            case 4:
                {
                    PlayerMovieActivity activity = (PlayerMovieActivity) host;
                    if (state == 3) {
                        // Movie toggles its loading view directly rather than through a buffering
                        // helper.
                        activity.loadingView.setVisibility(View.GONE);
                        activity.retryCount = 1;
                        if (!PlayerMovieActivity.isTvDevice
                                && activity.countdownTimer == null
                                && AppConstants.movieTimerEnabled) {
                            activity.countdownTimer =
                                    new PlayerCountdownTimer(activity, activity.countdownDuration, 3).start();
                        }
                    } else if (state == 2) {
                        activity.loadingView.setVisibility(View.VISIBLE);
                    } else if (state == 4) {
                        // At the end, the movie's saved position under movie_seek, keyed by its id
                        // and title, is removed. A failure is printed and otherwise ignored, and
                        // nothing else follows because there is no next item.
                        LoudnessEnhancer enhancer = PlayerMovieActivity.loudnessEnhancer;
                        try {
                            activity.database.removeSeekPosition("movie_seek", activity.movieId, activity.movieTitle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            default:
                {
                    // Any type outside 0 to 4 lands here and is treated as the single URL host,
                    // matching the casts in the other event methods.
                    PlayerSingleURLActivity activity = (PlayerSingleURLActivity) host;
                    if (state == 3) {
                        PlayerSingleURLActivity.showBuffering(activity, false);
                        activity.retryCount = 1;
                        if (!PlayerSingleURLActivity.isTvDevice
                                && activity.countdownTimer == null
                                && AppConstants.singleUrlTimerEnabled) {
                            activity.countdownTimer =
                                    new PlayerCountdownTimer(activity, activity.countdownDuration, 4).start();
                        }
                    } else if (state == 2) {
                        PlayerSingleURLActivity.showBuffering(activity, true);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        // Each branch first checks isFinishing, so the player and views of an activity that is
        // closing are left alone.
        switch (type) {
            case 0:
                {
                    PlayerDownloadActivity activity = (PlayerDownloadActivity) target;
                    if (!activity.isFinishing()) {
                        // Download gives up at once: it stops the static player, hides buffering
                        // and shows the error text with the error's code name appended.
                        PlayerDownloadActivity.player.stop();
                        PlayerDownloadActivity.showBuffering(activity, false);
                        MessageUtils.show(
                                activity,
                                activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                Toast.LENGTH_SHORT);
                    }
                    return;
                }
            case 1:
                {
                    PlayerEpisodesActivity activity = (PlayerEpisodesActivity) target;
                    if (!activity.isFinishing()) {
                        // Starting from 1 after a ready state, successive errors raise the count
                        // to 2, 3, 4 and 5. Each shows a toast reading 2/5 through 5/5 and posts a
                        // retry after 600 ms. The next error sees 5, fails count < 5, resets the
                        // count to 1, stops the player and reports the error, so four retries
                        // happen before playback gives up.
                        int count = activity.retryCount;
                        if (count < 5) {
                            activity.retryCount = count + 1;
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.retying)
                                                    + String.valueOf(activity.retryCount)
                                                    + "/5 ",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            // new Handler() with no looper argument binds to the calling thread's
                            // looper, so this needs a thread that has one. The posted action is
                            // handed this router.
                            new Handler()
                                    .postDelayed(new PostedAction(14, this), 600L);
                        } else {
                            // The reset comes before stopping, so a later burst of errors starts
                            // counting from 1 again.
                            activity.retryCount = 1;
                            PlayerEpisodesActivity.player.stop();
                            PlayerEpisodesActivity.showBuffering(activity, false);
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    return;
                }
            case 2:
                {
                    PlayerLiveActivity activity = (PlayerLiveActivity) target;
                    if (!activity.isFinishing()) {
                        int count = activity.retryCount;
                        if (count < 5) {
                            // Same four-retry cycle and 600 ms delay as the episodes branch, with
                            // its own action code.
                            activity.retryCount = count + 1;
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.retying)
                                                    + String.valueOf(activity.retryCount)
                                                    + "/5 ",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            new Handler()
                                    .postDelayed(new PostedAction(15, this), 600L);
                        } else {
                            // Live's give-up path shows the error layout and hides the controls,
                            // the info panel, the play/pause button and the buffering indicator.
                            activity.retryCount = 1;
                            PlayerLiveActivity.player.stop();
                            activity.errorLayout.setVisibility(View.VISIBLE);
                            activity.controlsLayout.setVisibility(View.GONE);
                            activity.infoLayout.setVisibility(View.GONE);
                            activity.playPauseButton.setImageResource(R.drawable.ic_icon_replay);
                            activity.playPauseButton.setVisibility(View.GONE);
                            activity.setBuffering(false);
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    return;
                }
            case 3:
                {
                    PlayerLocalActivity activity = (PlayerLocalActivity) target;
                    if (!activity.isFinishing()) {
                        // Local behaves like download: it does not retry, and it stops, hides
                        // buffering and reports the error.
                        PlayerLocalActivity.player.stop();
                        PlayerLocalActivity.showBuffering(activity, false);
                        MessageUtils.show(
                                activity,
                                activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                Toast.LENGTH_SHORT);
                    }
                    return;
                }
            case 4:
                {
                    PlayerMovieActivity activity = (PlayerMovieActivity) target;
                    if (!activity.isFinishing()) {
                        int count = activity.retryCount;
                        if (count < 5) {
                            activity.retryCount = count + 1;
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.retying)
                                                    + String.valueOf(activity.retryCount)
                                                    + "/5 ",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            new Handler()
                                    .postDelayed(new PostedAction(16, this), 600L);
                        } else {
                            // Movie hides its loading view instead of calling a buffering helper.
                            // Otherwise its retry logic matches the episodes branch.
                            activity.retryCount = 1;
                            PlayerMovieActivity.player.stop();
                            activity.loadingView.setVisibility(View.GONE);
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    return;
                }
            default:
                {
                    PlayerSingleURLActivity activity = (PlayerSingleURLActivity) target;
                    if (!activity.isFinishing()) {
                        int count = activity.retryCount;
                        if (count < 5) {
                            activity.retryCount = count + 1;
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.retying)
                                                    + String.valueOf(activity.retryCount)
                                                    + "/5 ",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            // The single URL branch posts its own action code and otherwise
                            // mirrors the episodes branch.
                            new Handler()
                                    .postDelayed(new PostedAction(17, this), 600L);
                        } else {
                            activity.retryCount = 1;
                            PlayerSingleURLActivity.player.stop();
                            PlayerSingleURLActivity.showBuffering(activity, false);
                            Toast.makeText(
                                            activity,
                                            activity.getString(R.string.txt_player_error_message) + error.getCodeName(),
                                            Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands commands) {
        int current = type;
    }

    @Override
    public final void onMediaItemTransition(int reason, PlaylistItem item) {
        int current = type;
    }

    @Override
    public final void onTracksChanged(TrackList tracks) {
        int current = type;
    }

    @Override
    public final void onCueGroup(SubtitleCues cues) {
        int current = type;
    }

    @Override
    public final void onTimelineChanged(PlaylistTimeline timeline, int reason) {
        int current = type;
    }

    @Override
    public final void onIsLoadingChanged(boolean loading) {
        int current = type;
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        int current = type;
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
        int current = type;
    }

    @Override
    public final void onTrackSelectionChanged(TrackSelectionSettings settings) {
        int current = type;
    }

    @Override
    public final void onMetadata(TimedMetadata metadata) {
        int current = type;
    }

    @Override
    public final void onDeviceInfoChanged(OutputDeviceInfo info) {
        int current = type;
    }

    @Override
    public final void onRepeatModeChanged(int mode) {
        int current = type;
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
        int current = type;
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        // Keeps the screen awake only while media is playing, so the display may sleep once
        // playing stops. Every host applies this the same way to its own playerView.
        switch (type) {
            case 0:
                ((PlayerDownloadActivity) target).playerView.setKeepScreenOn(playing);
                return;
            case 1:
                ((PlayerEpisodesActivity) target).playerView.setKeepScreenOn(playing);
                return;
            case 2:
                ((PlayerLiveActivity) target).playerView.setKeepScreenOn(playing);
                return;
            case 3:
                ((PlayerLocalActivity) target).playerView.setKeepScreenOn(playing);
                return;
            case 4:
                ((PlayerMovieActivity) target).playerView.setKeepScreenOn(playing);
                return;
            default:
                ((PlayerSingleURLActivity) target).playerView.setKeepScreenOn(playing);
                return;
        }
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        int current = type;
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        int current = type;
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
        int current = type;
    }

    @Override
    public final void onMediaMetadataChanged(ItemMetadata metadata) {
        int current = type;
    }

    @Override
    public final void onAudioAttributesChanged(AudioSettings attributes) {
        int current = type;
    }

    @Override
    public final void onPlaylistMetadataChanged(ItemMetadata metadata) {
        int current = type;
    }

    @Override
    public final void onPlaybackSpeedChanged(PlaybackSpeed speed) {
        int current = type;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
        int current = type;
    }

    @Override
    public final void onRenderedFirstFrame() {
        int current = type;
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        int current = type;
    }

    @Override
    public final void onCues(List cues) {
        int current = type;
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        int current = type;
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions size) {
        int current = type;
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        int current = type;
    }
}
