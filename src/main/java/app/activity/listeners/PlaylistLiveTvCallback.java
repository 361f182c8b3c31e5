/*
 * Routes list events from the live-TV playlist screen back to its activity. In mode 0, a selection
 * opens the live player at that index. Other modes post a DelayedRunnable with code 3 through a
 * Handler. Refresh calls loadData directly, while reload posts PlaylistLiveTvRunnable mode 3,
 * whose default branch re-selects the current category.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.Handler;

import app.adapter.IndexListener;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import delay.DelayedRunnable;
import app.adapter.ItemPlayListener;
import config.AppConstants;
import listener.ItemOpenListener;
import callbacks.ScrollStateListener;
import callback.LoadStateListener;

import java.util.ArrayList;

public final class PlaylistLiveTvCallback
        implements IndexListener,
        LoadStateListener,
        ScrollStateListener,
        ItemPlayListener,
        ItemOpenListener
{
    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvCallback(PlaylistLiveTvActivity activity , int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelect(int i ) {
        PlaylistLiveTvActivity activity = this.activity;
        switch (mode) {

            case 0:
                onItemClick(i);
                break;
            default:
            {
                // A zero delay still defers the work until the current event has finished, running
                // it on a later pass of this thread's looper.
                new Handler().postDelayed(new DelayedRunnable(activity, i, 3), 0);
            }
            break;
        }
    }

    @Override
    public void onRefresh() {
        this.activity.loadData();
    }

    @Override
    public void onReload() {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        new Handler().postDelayed(new PlaylistLiveTvRunnable(playlistLiveTvActivity, 3), 0);
    }

    @Override
    public void onItemClick(int n ) {

        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        Intent intent = new Intent(playlistLiveTvActivity, PlayerLiveActivity.class);
        // The player reads the shared static index and channel list, so both are filled before
        // startActivity. The list is cleared and refilled with this screen's items so that index n
        // points at the same channel.
        AppConstants.currentChannelIndex = n;
        ArrayList arrayList = AppConstants.liveChannels;
        if (!arrayList.isEmpty()) {
            arrayList.clear();
        }
        arrayList.addAll(playlistLiveTvActivity.items);
        playlistLiveTvActivity.startActivity(intent);
    }
}
