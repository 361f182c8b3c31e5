// Stand-in for the player engine's media item: only a parameter type of media.PlayerListener.
package media;

public final class PlaylistItem {
}
