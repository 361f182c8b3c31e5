// Stand-in for the player engine's position info: only a parameter type of media.PlayerListener.
package media;

public final class PlayerPosition {
}
