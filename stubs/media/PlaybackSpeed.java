// Stand-in for the player engine's playback parameters: only a parameter type of media.PlayerListener.
package media;

public final class PlaybackSpeed {
}
