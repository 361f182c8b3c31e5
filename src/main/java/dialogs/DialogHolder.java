package dialogs;

/**
 * The live player's channel picker: the player screen, the open dialog and the listener a row
 * click plays through.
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
