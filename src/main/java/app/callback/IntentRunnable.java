package app.callback;

/**
 * The screen a list belongs to and the list it shows, for row clicks that act on the screen.
 */
public final class IntentRunnable {
    public final Object activity;
    public final Object items;

    public IntentRunnable(Object activity, Object items) {
        this.activity = activity;
        this.items = items;
    }
}
