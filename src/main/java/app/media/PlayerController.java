package app.media;

/**
 * The radio's playback state as the screen shows it: which station plays.
 */
public final class PlayerController {
    public final int station;

    public PlayerController(int station) {
        this.station = station;
    }
}
