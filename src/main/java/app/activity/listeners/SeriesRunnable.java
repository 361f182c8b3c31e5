/*
 * Runs one deferred action on the series activity, chosen by mode. Mode 0 reloads data, mode 1
 * runs BackgroundTask type 3 with PlayerCallback mode 11, and any other mode restarts paging at
 * page 1. Unlike the playlist runnables, the page reset here is the default branch rather than
 * mode 1.
 */
package app.activity.listeners;

import solrovex.player.activity.SeriesActivity;
import tasks.BackgroundTask;

public final class SeriesRunnable
        implements Runnable
{
    public final int mode;
    public final SeriesActivity activity;

    public SeriesRunnable(SeriesActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SeriesActivity activity = this.activity;
        switch (mode) {

            case 0:
            {
                activity.loadData();
            }
                break;

            case 1:
            {
                new BackgroundTask(activity, 3,new PlayerCallback(11, activity ) ).execute(new String[0]);
            }
                break;
            default:
            {
                // Reset paging state and load the first page again
                activity.isLastPage = false;
                activity.isLoadMore = false;
                activity.isLoading = false;
                // The three flags are cleared before page returns to 1, so loadItems starts the
                // list from its first page.
                activity.page = 1;
                activity.loadItems();
            }
                break;
        }
    }
}
