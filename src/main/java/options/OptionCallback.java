package options;

/**
 * Which player screen a countdown dialog belongs to: 1 episodes, 2 live, 3 local, 4 movie, 5 single
 * URL.
 */
public final class OptionCallback {
    public final int code;

    public OptionCallback(int code) {
        this.code = code;
    }
}
