// Stand-in for the player engine's output device info: only a parameter type of media.PlayerListener.
package media;

public final class OutputDeviceInfo {
}
