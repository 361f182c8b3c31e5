/*
 * Handles taps from the live TV screen's lists. In channel mode it copies the screen's items into
 * the shared AppConstants channel list, records the tapped index and launches the live player,
 * routing protected names through the PIN step. In any other mode it loads the tapped category
 * unless that category is already selected. onReload loads the selected category again.
 */
package app.activity.listeners;

import android.content.Intent;

import app.adapter.ItemPlayListener;
import app.model.LiveChannelItem;
import config.AppConstants;
import launcher.IntentRunnable;
import sessions.SessionStore;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import utils.AppUtils;

/**
 * Taps on the live TV screen: mode 0 a channel (played, after the parental PIN when it is
 * protected), mode 2 a category.
 */
public final class ClickListener implements ItemPlayListener {
    public final LiveTvActivity activity;
    public final int mode;

    public ClickListener(LiveTvActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSelect(int position) {
        if (mode != 0) {
            // Tapping the category that is already selected does nothing, so it is not reloaded.
            if (position != activity.selectedIndex) {
                activity.loadCategory(position);
            }
            return;
        }
        // The channel list and start index are set before the intent is built, so the player sees
        // them whether it starts now or after the PIN.
        AppConstants.liveChannels.clear();
        AppConstants.liveChannels.addAll(activity.items);
        AppConstants.currentChannelIndex = position;
        Intent intent = new Intent(activity, PlayerLiveActivity.class);
        if (AppUtils.isProtected(((LiveChannelItem) activity.items.get(position)).name)) {
            // The launch is wrapped in an IntentRunnable and handed over instead of being started
            // here.
            new SessionStore(activity, position, new IntentRunnable(activity, 24, intent));
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    public void onReload() {
        activity.loadCategory(activity.selectedIndex);
    }
}
