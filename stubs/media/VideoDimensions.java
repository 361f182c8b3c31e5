// Stand-in for the player engine's video size: only a parameter type of media.PlayerListener.
package media;

public final class VideoDimensions {
}
