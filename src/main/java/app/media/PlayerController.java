package app.media;

/**
 * The radio's player controls, as the station list reads them from the radio screen; the screen
 * keeps no state in it, the player itself says what plays.
 */
public final class PlayerController {
}
