// Stand-in for the player engine's playback exception: carries the engine's error code name.
package engine;

public final class PlayerError extends Exception {
    public final String codeName;

    public PlayerError(String codeName, Throwable cause) {
        super(codeName, cause);
        this.codeName = codeName;
    }

    public String getCodeName() {
        return codeName;
    }
}
