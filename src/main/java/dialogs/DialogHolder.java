package dialogs;

/**
 * A player's picker (the live channels, the episodes): the player screen, the open dialog and the
 * listener a row click plays through.
 */
public final class DialogHolder {
    public final Object activity;
    public final Object listener;
    public Object dialog;

    public DialogHolder(Object activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
