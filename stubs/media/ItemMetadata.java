// Stand-in for the player engine's media metadata: only a parameter type of media.PlayerListener.
package media;

public final class ItemMetadata {
}
