// Stand-in for the player engine's available-commands set: only a parameter type of media.PlayerListener.
package media;

public final class PlayerCommands {
}
