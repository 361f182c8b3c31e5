// Stand-in for the player engine's track selection parameters: only a parameter type of media.PlayerListener.
package media;

public final class TrackSelectionSettings {
}
