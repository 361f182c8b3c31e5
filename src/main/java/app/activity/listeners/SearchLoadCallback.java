/*
 * Updates the search screen as a search starts and finishes. onLoadStarted shows the progress bar
 * and hides both the empty view and the results. onLoaded hides progress and then, unless the
 * activity is finishing, either fills the results or shows a message. Mode 0 builds a
 * SeriesAdapter and any other mode a MovieAdapter, each wired to a SearchItemClickListener that
 * shares the same result list.
 */
package app.activity.listeners;

import android.content.Context;

import app.adapter.AdapterItemListener;
import app.adapter.MovieAdapter;
import app.adapter.SeriesAdapter;
import messages.MessageUtils;
import solrovex.player.activity.SearchActivity;
import callback.LoadResultListener;

import java.util.ArrayList;

public final class SearchLoadCallback
        implements LoadResultListener
{
    public final int mode;
    public final SearchActivity activity;

    public SearchLoadCallback(SearchActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onLoaded(String string , ArrayList arrayList) {
        switch (mode) {

            default:
            {
                SearchActivity activity = this.activity;
                // 8 is View.GONE. Progress is hidden for every result, even when the activity is
                // finishing.
                activity.progressBar.setVisibility(8);
                // A finishing activity gets no adapter and no message, so a result that arrives
                // after the screen closes changes only the progress bar.
                if (!activity.isFinishing()) {
                    // Only a status of "1" can fill the list. Any other status shows a message and
                    // the empty state, and a "1" with an empty list shows the empty state with a
                    // no-results message.
                    if (string.equals("1")) {
                        if (arrayList.isEmpty()) {
                            activity.setEmpty(true);
                            MessageUtils.show(activity, activity.getString(2131951791), 0);
                        } else {
                            // The adapter and its item listener share arrayList, so a tapped
                            // position indexes the same element the adapter drew.
                            MovieAdapter movieAdapter = new MovieAdapter(activity, arrayList, new SearchItemClickListener(activity, arrayList, 1));
                            activity.recyclerView.setAdapter(movieAdapter);
                            activity.setEmpty(false);
                        }
                    } else {
                        MessageUtils.show(activity, activity.getString(2131951797), 0);
                        activity.setEmpty(true);
                    }
                }
            }
            break;
            case 0:
            {
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(8);
                if (!activity.isFinishing()) {
                    if (string.equals("1")) {
                        if (arrayList.isEmpty()) {
                            activity.setEmpty(true);
                            MessageUtils.show(activity, activity.getString(2131951791), 0);
                        } else {
                            // The series adapter's listener uses mode 0, the branch that opens
                            // series details from SeriesItem fields.
                            SeriesAdapter seriesAdapter = new SeriesAdapter((Context)activity, arrayList, (AdapterItemListener)new SearchItemClickListener(activity, arrayList, 0));
                            activity.recyclerView.setAdapter(seriesAdapter);
                            activity.setEmpty(false);
                        }
                    } else {
                        MessageUtils.show(activity, activity.getString(2131951797), 0);
                        activity.setEmpty(true);
                    }
                }
            }
         break;
        }
    }

    @Override
    public final void onLoadStarted() {
        switch (mode) {

            case 0:
            {
                SearchActivity activity = this.activity;
                // 0 is View.VISIBLE. Both modes prepare the screen the same way before loading.
                activity.progressBar.setVisibility(0);
                activity.emptyView.setVisibility(8);
                activity.recyclerView.setVisibility(8);
            }
            break;
            default:
            {
                SearchActivity activity = this.activity;
                activity.progressBar.setVisibility(0);
                activity.emptyView.setVisibility(8);
                activity.recyclerView.setVisibility(8);
            }
            break;
        }
    }
}
