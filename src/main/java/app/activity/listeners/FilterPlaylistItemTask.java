/*
 * Runs deferred category work for FilterPlaylistActivity: mode 0 loads the category at position,
 * and other modes reset paging and then either open a SessionStore whose callbacks refresh the
 * list when done, or refresh the list at once.
 */
package app.activity.listeners;

import solrovex.player.activity.FilterPlaylistActivity;

public final class FilterPlaylistItemTask implements Runnable {

    public final int mode;

    public final int position;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistItemTask(FilterPlaylistActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.loadCategory(position);
                return;
            default:
                // Paging restarts from an empty list on page 1, with no load marked as in
                // progress.
                if (!activity.items.isEmpty())
                    activity.items.clear();
                activity.isLoadMore = false;
                activity.isLastPage = false;
                activity.isLoading = false;
                activity.page = 1;

                if (utils.AppUtils.isValid(((models.FilterItem) activity.categories.get(position)).source))
                    new sessions.SessionStore(activity, activity.selectedIndex, new FilterPlaylistCallbacks(activity, 1));
                else
                    activity.refreshList();
        }
    }
}
