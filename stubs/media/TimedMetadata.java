// Stand-in for the player engine's timed metadata: only a parameter type of media.PlayerListener.
package media;

public final class TimedMetadata {
}
