/*
 * Handles the keyboard action key (such as Search) in the text fields of several list and search
 * screens, mostly by hiding the soft keyboard. One instance serves one screen: the constructor
 * stores the host and a fixed action id, and onEditorAction switches on that id, casts the host to
 * the matching activity class and calls its private helper. Every helper returns true, so the
 * action is always reported as consumed. Only the search-screen helper does anything besides
 * hiding the keyboard.
 */
package app.activity.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import base.ActivityHost;

import solrovex.player.activity.CategoriesActivity;
import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.catchup.CatchUpActivity;
import solrovex.player.activity.catchup.CatchUpLiveActivity;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Picks the helper in onEditorAction and must match the concrete class of host: 0 categories,
     * 1 filter, 2 filter playlist, 3 live TV, 4 movies, 5 playlist live TV, 6 playlist movies, 7
     * search, 8 series, 9 catch-up, and any other value catch-up live. With a wrong pairing, the
     * cast throws ClassCastException on the first action.
     */
    public final int actionId;
    /**
     * The screen whose keyboard is hidden. It is held as the shared ActivityHost type and downcast
     * according to actionId.
     */
    public final ActivityHost host;

    public EditorActionHandler(ActivityHost host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    // Hides the soft keyboard.
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The i parameter is the IME action id sent by the keyboard. This switch ignores it and
        // chooses only by the handler's actionId, so each helper decides for itself whether i
        // matters.
        switch (actionId) {
            case 0:
                return invokeCategoriesActivity((CategoriesActivity) host, textView, i, keyEvent);
            case 1:
                return invokeFilterActivity((FilterActivity) host, textView, i, keyEvent);
            case 2:
                return invokeFilterPlaylistActivity((FilterPlaylistActivity) host, textView, i, keyEvent);
            case 3:
                return invokeLiveTvActivity((LiveTvActivity) host, textView, i, keyEvent);
            case 4:
                return invokeMovieActivity((MovieActivity) host, textView, i, keyEvent);
            case 5:
                return invokePlaylistLiveTvActivity((PlaylistLiveTvActivity) host, textView, i, keyEvent);
            case 6:
                return invokePlaylistMovieActivity((PlaylistMovieActivity) host, textView, i, keyEvent);
            case 7:
                return invokeSearchActivity((SearchActivity) host, textView, i, keyEvent);
            case 8:
                return invokeSeriesActivity((SeriesActivity) host, textView, i, keyEvent);
            case 9:
                return invokeCatchUpActivity((CatchUpActivity) host, textView, i, keyEvent);
            default:
                // Any id outside 0 to 9, negative ones included, lands here, so the host must then
                // be a CatchUpLiveActivity.
                return invokeCatchUpLiveActivity((CatchUpLiveActivity) host, textView, i, keyEvent);
        }
    }

    /**
     * Unlike most helpers, this one hides the keyboard for every IME action, not only Search; a
     * Done or Next action also closes it. The null check skips hiding when no view in the window
     * has focus.
     */
    private boolean invokeCategoriesActivity(CategoriesActivity categoriesActivity, TextView textView, int i, KeyEvent keyEvent) {
        // "input_method" is the platform's input method service name, the same string as
        // Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputMethodManager = (InputMethodManager) categoriesActivity.getSystemService("input_method");
        View currentFocus = categoriesActivity.getCurrentFocus();
        if (currentFocus != null) {
            // HIDE_NOT_ALWAYS asks the platform to hide the keyboard unless the user opened it
            // explicitly.
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    private boolean invokeFilterActivity(FilterActivity filterActivity, TextView textView, int i, KeyEvent keyEvent) {
        // Only IME_ACTION_SEARCH hides the keyboard. Any other action is still consumed by the
        // true result but changes nothing.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) filterActivity.getSystemService("input_method")).hideSoftInputFromWindow(filterActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    private boolean invokeFilterPlaylistActivity(FilterPlaylistActivity filterPlaylistActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) filterPlaylistActivity.getSystemService("input_method")).hideSoftInputFromWindow(filterPlaylistActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    private boolean invokePlaylistLiveTvActivity(PlaylistLiveTvActivity playlistLiveTvActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) playlistLiveTvActivity.getSystemService("input_method")).hideSoftInputFromWindow(playlistLiveTvActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    private boolean invokePlaylistMovieActivity(PlaylistMovieActivity playlistMovieActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) playlistMovieActivity.getSystemService("input_method")).hideSoftInputFromWindow(playlistMovieActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    /**
     * Follows the same search-only rule as the filter helpers, but checks that a view has focus
     * before taking its window token.
     */
    private boolean invokeLiveTvActivity(LiveTvActivity liveTvActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMethodManager = (InputMethodManager) liveTvActivity.getSystemService("input_method");
            View currentFocus = liveTvActivity.getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return true;
    }

    private boolean invokeMovieActivity(MovieActivity movieActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) movieActivity.getSystemService("input_method")).hideSoftInputFromWindow(movieActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    /**
     * On the search action this helper hides the keyboard first and then calls runSearch on the
     * activity. Any other action does neither.
     */
    private boolean invokeSearchActivity(SearchActivity searchActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) searchActivity.getSystemService("input_method")).hideSoftInputFromWindow(searchActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            searchActivity.runSearch();
        }
        return true;
    }

    private boolean invokeSeriesActivity(SeriesActivity seriesActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) seriesActivity.getSystemService("input_method")).hideSoftInputFromWindow(seriesActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    /**
     * Works like the categories helper: it hides the keyboard for any IME action, guarded by the
     * focus check.
     */
    private boolean invokeCatchUpActivity(CatchUpActivity catchUpActivity, TextView textView, int i, KeyEvent keyEvent) {
        InputMethodManager inputMethodManager = (InputMethodManager) catchUpActivity.getSystemService("input_method");
        View currentFocus = catchUpActivity.getCurrentFocus();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return true;
    }

    /**
     * Search-only and focus-guarded, the same as the live TV helper.
     */
    private boolean invokeCatchUpLiveActivity(CatchUpLiveActivity catchUpLiveActivity, TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager inputMethodManager = (InputMethodManager) catchUpLiveActivity.getSystemService("input_method");
            View currentFocus = catchUpLiveActivity.getCurrentFocus();
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return true;
    }
}
