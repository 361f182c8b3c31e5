/*
 * Routes list events from FilterPlaylistActivity by mode. Mode 0 returns the picked channel's
 * stream id with RESULT_OK and closes the screen, and other modes post a FilterPlaylistItemTask
 * that loads the picked category. onFinished refreshes the list in every mode, and onReload posts
 * a task that reloads the selected category.
 */
package app.activity.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import solrovex.player.activity.FilterPlaylistActivity;
import app.model.LiveChannelItem;

public final class FilterPlaylistCallbacks implements app.adapter.IndexListener, callbacks.ItemOpenListener, callbacks.ScrollStateListener, app.adapter.ItemPlayListener {

    public final int mode;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallbacks(FilterPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                intent.putExtra("stream_id", ((LiveChannelItem) activity.items.get(position)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            default:
                // A zero-delay post on the current thread's looper runs the load after this
                // callback has returned.
                new Handler().postDelayed(new FilterPlaylistItemTask(activity, position, 0), 0);
                return;
        }
    }

    @Override
    public void onFinished() {
        FilterPlaylistActivity activity = this.activity;
        switch (mode) {
            case 1:
                activity.refreshList();
                return;
            default:
                activity.refreshList();
        }
    }

    @Override
    public void onReload() {
        FilterPlaylistActivity activity = this.activity;
        // FilterPlaylistTask in mode 1 reloads activity.selectedIndex.
        new Handler().postDelayed(new FilterPlaylistTask(activity, 1), 0);
    }
}
