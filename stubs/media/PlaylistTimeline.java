// Stand-in for the player engine's timeline: only a parameter type of media.PlayerListener.
package media;

public final class PlaylistTimeline {
}
