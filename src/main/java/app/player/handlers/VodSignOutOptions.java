/*
 * Gives VUIActivity the same two roles other screens get from their sign-out options.
 * onOptionSelected maps the mode to a sync method. signOut moves to SignInDeviceActivity and
 * finishes the activity; when a user is logged in, it first clears the cached catalog, the
 * database and the session.
 */
package app.player.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.ui.VUIActivity;
import callbacks.ActionCallback;
import callbacks.ConfirmCallback;
import callbacks.ActionListener;

public final class VodSignOutOptions implements ActionCallback, ConfirmCallback, ActionListener {
    public final int mode;
    public final VUIActivity activity;

    public VodSignOutOptions(VUIActivity vUIActivity, int n6) {
        this.mode = n6;
        this.activity = vUIActivity;
    }

    @Override
    public final void onOptionSelected() {
        VUIActivity vUIActivity = this.activity;
        switch (this.mode) {
            // Mode mapping: 0, 2 and 6 call syncTv, 1 and 4 call syncSeries, and 3, 5 and any
            // other value call syncMovies. Case 0 has no body, so it reaches the syncTv call after
            // the switch.
            default: {
                vUIActivity.syncMovies();
                return;
            }
            case 6: {
                vUIActivity.syncTv();
                return;
            }
            case 4: {
                vUIActivity.syncSeries();
                return;
            }
            case 3: {
                vUIActivity.syncMovies();
                return;
            }
            case 2: {
                vUIActivity.syncTv();
                return;
            }
            case 1: {
                vUIActivity.syncSeries();
                return;
            }
            case 0: 
        }
        vUIActivity.syncTv();
    }

    @Override
    public final void signOut() {
        VUIActivity vUIActivity = this.activity;
        Intent intent = new Intent(vUIActivity, SignInDeviceActivity.class);
        // Only a logged-in session is wiped. The live, movie and series caches in tvbrasil_json
        // are set to null with their counts zeroed, then the database and session store are
        // cleared.
        if (vUIActivity.sessionStore.isLogged()) {
            SharedPreferences.Editor editor = vUIActivity.getSharedPreferences("tvbrasil_json", 0).edit();
            editor.putInt("live_size_all", 0);
            editor.putString("json_live", null);
            editor.putString("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            editor.putString("json_movie", null);
            editor.putString("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            editor.putString("json_series", null);
            editor.putString("json_series_cat", null);
            editor.apply();
            vUIActivity.database.clear();
            vUIActivity.sessionStore.clearSession();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(vUIActivity, vUIActivity.getString(2131951969), 0).show();
        } else {
            // Without a login the "from" extra is "app" and no flags are set; the start and finish
            // below run on both paths.
            intent.putExtra("from", "app");
        }
        vUIActivity.startActivity(intent);
        vUIActivity.finish();
    }
}
