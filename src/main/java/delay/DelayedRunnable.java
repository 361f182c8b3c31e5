package delay;

import solrovex.player.activity.PlaylistLiveTvActivity;

/**
 * Opens a playlist category picked in the category dialog: kind 3 on the playlist channels, 4 on
 * the playlist movies.
 */
public final class DelayedRunnable implements Runnable {
    public final Object activity;
    public final int position;
    public final int kind;

    public DelayedRunnable(Object activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The movies screen is the channels screen with its own kind.
        ((PlaylistLiveTvActivity) activity).selectCategory(position);
    }
}
