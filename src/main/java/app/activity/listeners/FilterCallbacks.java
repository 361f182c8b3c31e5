/*
 * Routes list events from FilterActivity by mode: mode 1 loads a newly picked category, and any
 * other mode returns the picked channel to the caller and closes the screen. onReload reloads the
 * current category in every mode.
 */
package app.activity.listeners;

import android.app.Activity;
import android.content.Intent;

import solrovex.player.activity.FilterActivity;
import app.model.LiveChannelItem;

public final class FilterCallbacks implements callbacks.ScrollStateListener, app.adapter.ItemPlayListener, app.adapter.IndexListener {

    public final int mode;

    public final FilterActivity activity;

    public FilterCallbacks(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        FilterActivity activity = this.activity;
        switch (mode) {
            case 1:
                // Picking the category already shown does nothing: with selectedIndex 3, position
                // 3 is ignored and position 5 loads category 5.
                if (activity.selectedIndex != position)
                    activity.loadCategory(position);
                return;
            default:
                // The picked stream's id goes back to the caller with RESULT_OK. The position must
                // be a valid index into activity.items.
                Intent intent = new Intent();
                intent.putExtra("stream_id", ((LiveChannelItem) activity.items.get(position)).streamId);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
        }
    }

    @Override
    public void onReload() {
        FilterActivity activity = this.activity;
        activity.loadCategory(activity.selectedIndex);
    }
}
