/*
 * Opens the right screen for a tapped search result, reading the item at the tapped index from the
 * list given at construction. Mode 0 treats items as series and opens their details. Mode 1 treats
 * them as live channels, loads them into the shared player list and opens the live player, going
 * through SessionStore first for protected names. Other modes treat items as movies and choose
 * direct play or movie details from the stored login type. Each branch casts elements without a
 * check, so the list's type must match the mode.
 */
package app.activity.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import launcher.IntentRunnable;
import app.adapter.AdapterItemListener;
import app.adapter.IndexListener;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DetailsSeriesActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import sessions.SessionStore;
import action.ActionHolder;
import config.AppConstants;
import app.model.FavoriteMovie;
import app.model.LiveChannelItem;
import app.model.SeriesItem;
import utils.AppUtils;

import java.util.ArrayList;

public final class SearchItemClickListener
        implements AdapterItemListener,
        IndexListener,
        app.adapter.ChannelSelectListener
{
    public final int mode;
    public final SearchActivity activity;
    /**
     * SearchLoadCallback hands the same list to the adapter and to this listener, so the index n
     * from onSelect refers to the item shown at that position.
     */
    public final ArrayList list;

    public SearchItemClickListener(SearchActivity activity,ArrayList list , int mode ) {
        this.mode = mode;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onSelect(int n ) {
        Intent intent;
        switch (mode) {

            case 0:
            {
                Intent intent2 = new Intent(activity, DetailsSeriesActivity.class);
                intent2.putExtra("series_id", ((SeriesItem)list.get(n)).id);
                intent2.putExtra("series_name", ((SeriesItem)list.get(n)).name);
                intent2.putExtra("series_rating", ((SeriesItem)list.get(n)).rating);
                intent2.putExtra("series_cover", ((SeriesItem)list.get(n)).cover);
                activity.startActivity(intent2);
            }
            break;
            case 1:
            {
                Context context = activity;
                Intent intent3 = new Intent(context, PlayerLiveActivity.class);
                // The player reads the static index and channel list, so both are set first. The
                // whole result list is copied in so the index stays aligned with it.
                AppConstants.currentChannelIndex = n;
                ArrayList arrayList = AppConstants.liveChannels;
                if (!arrayList.isEmpty()) arrayList.clear();
                arrayList.addAll(list);
                // Protected channels go through a dialog before the player opens
                if (AppUtils.isProtected(((LiveChannelItem)list.get(n)).name))
                    new SessionStore(context, n, new IntentRunnable(context, 24, intent3)
                    );

                 else
                    context.startActivity(intent3);
            }
            break;
            default:
            {
                Context context = activity;
                ActionHolder actionHolder = new ActionHolder(context, 12);
                SharedPreferences sharedPreferences = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // login_type defaults to none when absent, so only a stored value of playlist
                // takes the direct-play path. Example: playlist sends name and id to
                // PlayerSingleURLActivity; any other value opens DetailsMovieActivity with id,
                // name, icon and rating.
                boolean bl = sharedPreferences.getString("login_type", "none").equals("playlist");
                if (bl) {

                    Intent intent4 = new Intent(context,PlayerSingleURLActivity.class);
                    intent4.putExtra("channel_title", ((FavoriteMovie)list.get(n)).name);
                    intent4.putExtra("channel_url", ((FavoriteMovie)list.get(n)).id);
                    context.startActivity(intent4);
                } else {
                    intent = new Intent(context,DetailsMovieActivity.class);
                    intent.putExtra("stream_id", ((FavoriteMovie)list.get(n)).id);
                    intent.putExtra("stream_name", ((FavoriteMovie)list.get(n)).name);
                    intent.putExtra("stream_icon", ((FavoriteMovie)list.get(n)).icon);
                    intent.putExtra("stream_rating", ((FavoriteMovie)list.get(n)).rating);
                    context.startActivity(intent);
                }
            }
            break;
        }
    }
}
