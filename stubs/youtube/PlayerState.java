// Stand-in for android-youtube-player's PlayerConstants.PlayerState. A state's code is its place
// in the list counted from 1, so PLAYING is 4 (the overlay's play/pause click pauses on 4).
package youtube;

public enum PlayerState {
    UNKNOWN(1),
    UNSTARTED(2),
    ENDED(3),
    PLAYING(4),
    PAUSED(5),
    BUFFERING(6),
    VIDEO_CUED(7);

    public final int code;

    PlayerState(int code) {
        this.code = code;
    }
}
