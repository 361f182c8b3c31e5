/*
 * Action object for a ChristmasUIActivity that can either start a section sync or sign the user
 * out. runAction maps its selector to syncLiveTv, syncMovies or syncSeries. logout sends the user
 * to SignInDeviceActivity and finishes this activity; when a session exists, it first wipes the
 * stored catalogue data, the cache and the login.
 */
package app.player.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.R;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.ui.ChristmasUIActivity;
import callback.ActionCallback;
import callback.ActionListener;
import callback.ConfirmCallback;

public final class ChristmasSignOutAction implements ActionCallback, ConfirmCallback, ActionListener {

    public final ChristmasUIActivity activity;
    public final int selector;

    public ChristmasSignOutAction(ChristmasUIActivity christmasUIActivity, int i) {
        this.selector = i;
        this.activity = christmasUIActivity;
    }

    @Override
    public void runAction() {
        ChristmasUIActivity christmasUIActivity = this.activity;
        // Values 0, 3 and any unlisted value sync live TV, 1 and 4 sync movies, and 2 and 5 sync
        // series, so selectors three apart behave the same.
        switch (selector) {
            case 0:
                christmasUIActivity.syncLiveTv();
                return;
            case 1:
                christmasUIActivity.syncMovies();
                return;
            case 2:
                christmasUIActivity.syncSeries();
                return;
            case 3:
                christmasUIActivity.syncLiveTv();
                return;
            case 4:
                christmasUIActivity.syncMovies();
                return;
            case 5:
                christmasUIActivity.syncSeries();
                return;
            default:
                christmasUIActivity.syncLiveTv();
                return;
        }
    }

    @Override
    public void logout() {
        // logout does not read selector, so every instance signs out the same way.
        ChristmasUIActivity christmasUIActivity = this.activity;
        Intent intent = new Intent(christmasUIActivity, SignInDeviceActivity.class);
        if (christmasUIActivity.sessionStore.isLoggedIn()) {
            // The three catalogue sizes are reset to 0, and the live, movie and series list and
            // category entries are set to null in the tvbrasil_json preferences.
            SharedPreferences.Editor edit = christmasUIActivity.getSharedPreferences("tvbrasil_json", 0).edit();
            edit.putInt("live_size_all", 0);
            edit.putString("json_live", null);
            edit.putString("json_live_cat", null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", null);
            edit.putString("json_movie_cat", null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", null);
            edit.putString("json_series_cat", null);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            edit.apply();
            christmasUIActivity.cacheStore.clearAll();
            christmasUIActivity.sessionStore.clearLogin();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(christmasUIActivity, christmasUIActivity.getString(R.string.sign_out_session), 0).show();
        } else {
            // With no session, nothing is cleared and the from extra is set to app instead of an
            // empty string.
            intent.putExtra("from", "app");
        }
        // Both branches start sign-in and then finish this activity, so it is removed from the
        // back stack.
        christmasUIActivity.startActivity(intent);
        christmasUIActivity.finish();
    }
}
