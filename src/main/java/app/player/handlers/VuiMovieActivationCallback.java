/*
 * Handles both a login result and the movies section's sync progress for a VUIActivity. For any
 * selector other than 0, startProgress shows the loading dialog and the movie progress views,
 * resets moviesProgress to 0 and posts a VuiMovieProgressTicker that climbs to 50. Whatever the
 * selector, onStatus dismisses the dialog. It then either posts the ticker's finishing phase and
 * saves the movies sync date, or clears that date, hides the views and shows an error.
 * onLoginSuccess stores the login fields in sessionStore and sets the islogged flag.
 */
package app.player.handlers;

import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;
import messages.MessageUtils;
import listener.LoadListener;
import listener.LoginListener;

public final class VuiMovieActivationCallback implements LoginListener, LoadListener {

    public final VUIActivity activity;
    public final int selector;

    public VuiMovieActivationCallback(VUIActivity vUIActivity, int i2) {
        this.selector = i2;
        this.activity = vUIActivity;
    }

    @Override
    public final void startProgress() {
        switch (selector) {
            case 0:
                // With selector 0, startProgress does nothing: no dialog, views or ticker are
                // started, yet onStatus still runs the full movies handling.
                break;
            default:
                VUIActivity vUIActivity = this.activity;
                vUIActivity.loadingDialog.show();
                vUIActivity.findViewById(R.id.progress_movies_others).setVisibility(0);
                vUIActivity.moviesProgressBar.setVisibility(0);
                // The counter is reset because it is an activity field that the tickers leave at
                // their last value.
                vUIActivity.moviesProgress = 0;
                vUIActivity.moviesProgressBar.setProgress(0);
                vUIActivity.moviesHandler.postDelayed(new VuiMovieProgressTicker(this, 0), 20);
                break;
        }
    }

    @Override
    public void onLoginSuccess(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, boolean z, String str12, int i2, String str13, String str14, String str15, String str16, String str17, int i3, String str18, String str19) {
        VUIActivity vUIActivity = this.activity;
        // Login data is stored only while the activity is still alive and the login was granted.
        // A result arriving after finish, or a refusal, is dropped.
        if (!vUIActivity.isFinishing() && str.equals("1")) {
            // The status string str is used only by the check above and is not stored.
            vUIActivity.sessionStore.saveLogin(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
            SharedPreferences.Editor editor = vUIActivity.sessionStore.editor;
            // The islogged flag is written through the store's editor after saveLogin and then
            // applied, so it takes effect in memory at once.
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public void onStatus(String status, String message) {
        VUIActivity vUIActivity = this.activity;
        // The dialog is dismissed before the isFinishing check, so it closes even for a late
        // result.
        vUIActivity.loadingDialog.dismiss();
        if (!vUIActivity.isFinishing()) {
            if (status.equals("1")) {
                vUIActivity.moviesHandler.postDelayed(new VuiMovieProgressTicker(this, 1), 10);
                vUIActivity.sessionStore.saveDate("date_movies");
                vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(vUIActivity, vUIActivity.getString(R.string.synchronization_finished), 0).show();
                return;
            }
            vUIActivity.sessionStore.clearDate("date_movies");
            vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_movies").isEmpty(), "date_movies", true);
            vUIActivity.findViewById(R.id.progress_movies_others).setVisibility(8);
            vUIActivity.moviesProgressBar.setVisibility(8);
            if (status.equals("3")) {
                MessageUtils.showMessage(vUIActivity, message, 0);
            } else {
                Toast.makeText(vUIActivity, vUIActivity.getString(R.string.problem_loading_data), 0).show();
            }
        }
    }
}
