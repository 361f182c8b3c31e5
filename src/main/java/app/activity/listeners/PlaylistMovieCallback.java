/*
 * Routes list events from the movie playlist screen to PlaylistMovieActivity. In mode 0, a
 * selection plays the movie at that index directly. Other modes post a DelayedRunnable with code
 * 4. Refresh calls loadData, and reload posts PlaylistMovieRunnable mode 3, which re-selects the
 * current category.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Handler;

import app.adapter.ChannelSelectListener;
import app.adapter.ItemPlayListener;
import delay.DelayedRunnable;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import listener.ItemOpenListener;
import callbacks.ScrollStateListener;
import callback.LoadStateListener;
import app.model.FavoriteMovie;

public final class PlaylistMovieCallback
        implements ChannelSelectListener,
        LoadStateListener,
        ScrollStateListener,
        ItemPlayListener,
        ItemOpenListener
{
    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistMovieCallback(PlaylistMovieActivity activity , int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelect(int i ) {
        PlaylistMovieActivity activity = this.activity;
        switch (mode) {

            case 0:
                onItemClick(i);
                break;
            default:
            {
                // A zero delay still defers the work until the current event has finished.
                new Handler().postDelayed(new DelayedRunnable(activity, i, 4), 0);
            }
            break;
        }
    }

    @Override
    public void onRefresh() {

        activity.loadData();
    }

    @Override
    public void onReload() {

        PlaylistMovieActivity movieActivity = activity;
        new Handler().postDelayed(new PlaylistMovieRunnable(movieActivity, 3), 0);
    }

    @Override
    public void onItemClick(int n ) {

        PlaylistMovieActivity movieActivity = activity;
        Intent intent = new Intent(movieActivity, PlayerSingleURLActivity.class);
        // The item's name is sent as the title and its id under channel_url, so the single-URL
        // player receives id as the address. n must index items, or get throws
        // IndexOutOfBoundsException.
        intent.putExtra("channel_title", ((FavoriteMovie)movieActivity.items.get(n)).name);
        intent.putExtra("channel_url", ((FavoriteMovie)movieActivity.items.get(n)).id);
        movieActivity.startActivity(intent);
    }
}
