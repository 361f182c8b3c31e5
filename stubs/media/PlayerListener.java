// Stand-in for the player engine's event listener: every event is a no-op unless overridden.
// The stand-in player (engine.StandInPlayer) reports onPlaybackStateChanged, onPlayerError and
// onIsPlayingChanged; it has nothing to report for the others.
package media;

import engine.PlayerError;

import java.util.List;

import subtitles.SubtitleCues;

public interface PlayerListener {
    default void onAvailableCommandsChanged(PlayerCommands commands) {}

    default void onMediaItemTransition(int reason, PlaylistItem item) {}

    default void onTracksChanged(TrackList tracks) {}

    default void onCueGroup(SubtitleCues cues) {}

    default void onTimelineChanged(PlaylistTimeline timeline, int reason) {}

    default void onIsLoadingChanged(boolean loading) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onPlayerErrorChanged(PlayerError error) {}

    default void onTrackSelectionChanged(TrackSelectionSettings settings) {}

    default void onMetadata(TimedMetadata metadata) {}

    default void onDeviceInfoChanged(OutputDeviceInfo info) {}

    default void onRepeatModeChanged(int mode) {}

    default void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {}

    default void onIsPlayingChanged(boolean playing) {}

    default void onAudioSessionIdChanged(int sessionId) {}

    default void onSkipSilenceEnabledChanged(boolean enabled) {}

    default void onPlaybackSuppressionReasonChanged(int reason) {}

    default void onMediaMetadataChanged(ItemMetadata metadata) {}

    default void onAudioAttributesChanged(AudioSettings attributes) {}

    default void onPlaylistMetadataChanged(ItemMetadata metadata) {}

    default void onPlaybackSpeedChanged(PlaybackSpeed speed) {}

    default void onShuffleModeEnabledChanged(boolean enabled) {}

    default void onRenderedFirstFrame() {}

    default void onLoadingChanged(boolean loading) {}

    default void onCues(List cues) {}

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    default void onVideoSizeChanged(VideoDimensions size) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onVolumeChanged(float volume) {}

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void onPlaybackStateChanged(int state) {}

    default void onPlayerError(PlayerError error) {}
}
