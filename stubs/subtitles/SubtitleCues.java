// Stand-in for the player engine's subtitle cue group: only a parameter type of media.PlayerListener.
package subtitles;

public final class SubtitleCues {
}
