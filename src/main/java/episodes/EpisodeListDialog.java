package episodes;

/**
 * The episode picker of the episodes player: the player screen, the open dialog and the listener a
 * row click plays through.
 */
public final class EpisodeListDialog {
    public final Object activity;
    public final Object listener;
    public Object dialog;

    public EpisodeListDialog(Object activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
