// Stand-in for the player engine's audio attributes: only a parameter type of media.PlayerListener.
package media;

public final class AudioSettings {
}
