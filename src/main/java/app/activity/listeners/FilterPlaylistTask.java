/*
 * Deferred load for FilterPlaylistActivity: mode 0 starts a BackgroundTask with no string
 * arguments and a MultiAdapter bound to the activity, and any other mode reloads the currently
 * selected category.
 */
package app.activity.listeners;

import R.MultiAdapter;
import solrovex.player.activity.FilterPlaylistActivity;
import tasks.BackgroundTask;

public final class FilterPlaylistTask implements Runnable {

    public final int mode;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistTask(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                new BackgroundTask(activity,4, new MultiAdapter(25, activity)).execute(new String[0]);
                return;
            default:
                activity.loadCategory(activity.selectedIndex);
                return;
        }
    }
}
