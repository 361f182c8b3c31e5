/*
 * Handles the search screen's buttons: mode 0 closes the screen, and any other mode runs the
 * activity's performSearch.
 */
package app.activity.listeners;

import android.view.View;

import solrovex.player.activity.SearchActivity;

public final class SearchClickListener
        implements View.OnClickListener
{
    public final int mode;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view ) {

        SearchActivity activity = this.activity;
        switch (mode) {

            case 0:
            {
                activity.finish();
            }
            break;
            default:
            {
                activity.performSearch();
            }
            break;
        }
    }
}
