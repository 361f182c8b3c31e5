/*
 * Runs one deferred action on the movie playlist activity, chosen by mode. Mode 0 reloads data,
 * mode 1 restarts paging at page 1, and mode 2 runs BackgroundTask type 5 with ActivityRunnable
 * mode 1. Any other mode re-selects the current category, which is the branch
 * PlaylistMovieCallback.onReload posts with mode 3.
 */
package app.activity.listeners;

import solrovex.player.activity.PlaylistMovieActivity;
import tasks.BackgroundTask;

public final class PlaylistMovieRunnable
        implements Runnable
{
    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistMovieRunnable(PlaylistMovieActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlaylistMovieActivity activity = this.activity;
        switch (mode) {

            case 0:
            {
                activity.loadData();
            }
                break;

            case 1:
            {
                // Reset paging state and load the first page again
                activity.isLastPage = false;
                activity.isLoadMore = false;
                activity.isLoading = false;
                activity.page = 1;
                activity.loadItems();
            }
                break;
            case 2:
            {
                new BackgroundTask(activity, 5, new ActivityRunnable(1, activity)
                ).execute(new String[0]);
            }
                break;
            default:
                // Passes the activity's own selectedCategory back in, so the shown category is
                // loaded again.
                activity.selectCategory(activity.selectedCategory);
                break;
        }
    }
}
