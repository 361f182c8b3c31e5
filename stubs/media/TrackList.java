// Stand-in for the player engine's track groups: only a parameter type of media.PlayerListener.
package media;

public final class TrackList {
}
