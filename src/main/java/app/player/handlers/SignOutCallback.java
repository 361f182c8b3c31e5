/*
 * Dialog callback for MovieUIActivity with two actions. onConfirm maps the mode to a refresh: 1
 * and 2 reload live, 3 reloads series, and any other value, including 4, reloads movies. onSignOut
 * always opens SignInDeviceActivity and finishes the current activity. When a session is logged
 * in, it first wipes the cached catalogues, the data store and the session, and starts sign-in as
 * a fresh task.
 */
package app.player.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.player.dialogs.ActionCallback;
import app.player.dialogs.ActionListener;
import app.player.dialogs.ConfirmCallback;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.ui.MovieUIActivity;

public final class SignOutCallback implements ConfirmCallback, ActionListener, ActionCallback {

    public final int mode;
    public final MovieUIActivity activity;

    public SignOutCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        switch (mode) {
            case 1 -> activity.updateLive();
            case 2 -> activity.updateLive();
            case 3 -> activity.updateSeries();
            default -> activity.updateMovies();
        }
    }

    @Override
    public void onSignOut() {
        Intent intent = new Intent(activity, SignInDeviceActivity.class);
        // A logged-out user only gets "from" set to "app", and the back stack is kept.
        if (activity.session.isLoggedIn()) {
            // Drop the cached catalogues before leaving the account
            SharedPreferences.Editor editor = activity.getSharedPreferences("tvbrasil_json", Context.MODE_PRIVATE).edit();
            // Each size is reset to 0; a null passed to putString removes that key.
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
            activity.dataStore.clear();
            activity.session.logout();
            // Clearing the task drops the whole back stack, so Back cannot return to the signed-in
            // screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(2131951969), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // The current activity finishes in both branches once sign-in has been started.
        activity.finish();
    }
}
