/*
 * Scroll listener that asks one of seven paged screens for its next page. The mode picks the host
 * type to cast to and the PostedAction code to post. ready and maxItemCount arm one request each
 * time the list grows, and the host's isLoading flag, set here before posting, keeps further
 * requests out while a load is pending.
 */
package app.activity.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SeriesActivity;
import delay.PostedAction;

public final class GridPagingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Counts passes through the request branch, whether or not a load was posted.
     */
    public int loadCount = 0;

    public final int mode;

    /**
     * Taken from the grid's span count at construction; later span changes are not picked up.
     */
    public final int threshold;

    /**
     * Largest item count recorded when the listener was armed.
     */
    public int maxItemCount = 0;

    public boolean ready = true;

    public final GridLayoutManager layoutManager;

    public final base.ActivityHost host;

    public GridPagingScrollListener(base.ActivityHost host, GridLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.host = host;
        this.layoutManager = layoutManager;
        this.threshold = layoutManager.getSpanCount();
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager layoutManager = this.layoutManager;
        int itemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Arms once per growth: with maxItemCount 20, a count of 40 arms and records 40, and later
        // scrolls at 40 items do nothing until the count passes 40 or the list becomes empty.
        if (this.ready && (itemCount > this.maxItemCount || itemCount == 0)) {
            this.ready = false;
            this.maxItemCount = itemCount;
        }

        int threshold = this.threshold;

        if (!this.ready && firstVisibleItemPosition <= threshold + firstVisibleItemPosition) {
            this.loadCount += 1;

            switch (mode) {
                case 0: {
                    Boolean two = true;
                    FilterActivity activity = (FilterActivity) this.host;
                    // Screens that have a pageMode only page in pageMode 0; modes 1, 4 and 5 have
                    // no such check.
                    if(two.equals(activity.pageMode == 0)) {
                        Boolean one = false;
                        // A request goes out only when the last page is not reached and no load is
                        // running; isLoading is set before the post, so scrolls until it is
                        // cleared post nothing more.
                        if (one.equals(activity.isLastPage) && one.equals(activity.isLoading)) {
                            activity.isLoading = two;
                            // The zero-delay post runs the action on this thread's looper after
                            // the scroll callback returns.
                            new Handler().postDelayed(new PostedAction(4, this), 0);
                        }
                    }
                    break;
                }
                case 1: {
                    Boolean one = false;
                    FilterPlaylistActivity playlistActivity = (FilterPlaylistActivity) this.host;
                    if (one.equals(playlistActivity.isLastPage) && one.equals(playlistActivity.isLoading)) {
                        playlistActivity.isLoading = true;
                        new Handler().postDelayed(new PostedAction(5, this), 0);
                    }
                    break;
                }
                case 2: {
                    Boolean two2 = true;
                    LiveTvActivity bLiveTvActivity = (LiveTvActivity) this.host;
                    if(two2.equals(bLiveTvActivity.pageMode == 0)) {
                        Boolean one2 = false;
                        if (one2.equals(bLiveTvActivity.isLastPage) && one2.equals(bLiveTvActivity.isLoading)) {
                            bLiveTvActivity.isLoading = two2;
                            new Handler().postDelayed(new PostedAction(7, this), 0);
                        }
                    }
                    break;
                }
                case 3: {
                    Boolean two3 = true;
                    MovieActivity activity3 = (MovieActivity) this.host;
                    if(two3.equals(activity3.pageMode == 0)) {
                        Boolean one3 = false;
                        if (one3.equals(activity3.isLastPage) && one3.equals(activity3.isLoading)) {
                            activity3.isLoading = two3;
                            new Handler().postDelayed(new PostedAction(8, this), 0);
                        }
                    }
                    break;
                }
                case 4: {
                    Boolean one4 = false;
                    PlaylistLiveTvActivity liveTvActivity = (PlaylistLiveTvActivity) this.host;
                    if(one4.equals(liveTvActivity.isLastPage) && one4.equals(liveTvActivity.isLoading)) {
                        liveTvActivity.isLoading = true;
                        new Handler().postDelayed(new PostedAction(10, this), 0);
                    }
                    break;
                }
                case 5: {
                    Boolean one5 = false;
                    PlaylistMovieActivity movieActivity = (PlaylistMovieActivity) this.host;
                    if(one5.equals(movieActivity.isLastPage) && one5.equals(movieActivity.isLoading)) {
                        movieActivity.isLoading = true;
                        new Handler().postDelayed(new PostedAction(11, this), 0);
                    }
                    break;
                }
                // Mode 6 and any unlisted value treat the host as a SeriesActivity; a host of any
                // other type throws ClassCastException here.
                default: {
                    Boolean two6 = true;
                    SeriesActivity seriesActivity = (SeriesActivity) this.host;
                    if(two6.equals(seriesActivity.pageMode == 0)) {
                        Boolean one6 = false;
                        if(one6.equals(seriesActivity.isLastPage) && one6.equals(seriesActivity.isLoading)) {
                            seriesActivity.isLoading = two6;
                            new Handler().postDelayed(new PostedAction(13, this), 0);
                        }
                    }
                    break;
                }
            }
            // Resetting ready lets the next growth past the count already stored in maxItemCount
            // arm a new request.
            this.ready = true;
        }
    }
}
