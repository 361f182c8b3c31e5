/*
 * Acts as the callback object BlackPantherActivity hands to its dialogs, in two roles.
 * onOptionSelected maps the mode to one of the activity's sync methods. signOut moves to
 * SignInDeviceActivity and finishes the activity; when a user is logged in, it first wipes the
 * cached catalog preferences, the database and the session.
 */
package app.player.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.ui.BlackPantherActivity;
import callbacks.ActionCallback;
import callbacks.ActionListener;
import callbacks.ConfirmCallback;

public final class SignOutOptions implements ActionCallback, ActionListener, ConfirmCallback {
    public final int mode;
    public final BlackPantherActivity activity;

    public SignOutOptions(BlackPantherActivity blackPantherActivity, int n6) {
        this.mode = n6;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void onOptionSelected() {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (this.mode) {
            // Mode mapping: 0 and 4 call syncMovies, 2 and 5 call syncSeries, and 1, 3 and any
            // other value call syncTv. Case 0 has no body, so it reaches the syncMovies call after
            // the switch.
            default: {
                blackPantherActivity.syncTv();
                return;
            }
            case 5: {
                blackPantherActivity.syncSeries();
                return;
            }
            case 4: {
                blackPantherActivity.syncMovies();
                return;
            }
            case 3: {
                blackPantherActivity.syncTv();
                return;
            }
            case 2: {
                blackPantherActivity.syncSeries();
                return;
            }
            case 1: {
                blackPantherActivity.syncTv();
                return;
            }
            case 0: 
        }
        blackPantherActivity.syncMovies();
    }

    @Override
    public final void signOut() {
        BlackPantherActivity blackPantherActivity = this.activity;
        Intent intent = new Intent(blackPantherActivity, SignInDeviceActivity.class);
        if (blackPantherActivity.sessionStore.isLogged()) {
            // In the tvbrasil_json preferences, the live, movie and series sections each get their
            // JSON and category strings set to null and their size count set to 0.
            SharedPreferences.Editor editor = blackPantherActivity.getSharedPreferences("tvbrasil_json", 0).edit();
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
            blackPantherActivity.database.clear();
            blackPantherActivity.sessionStore.clearSession();
            // A logged-in user gets an empty "from" extra plus the task flags; a user not logged
            // in gets "from" set to "app" and no flags.
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(blackPantherActivity, blackPantherActivity.getString(2131951969), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // The start and finish run on both paths, so the activity never stays open after signOut.
        blackPantherActivity.startActivity(intent);
        blackPantherActivity.finish();
    }
}
