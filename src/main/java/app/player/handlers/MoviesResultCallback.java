/*
 * Listens for login and load events during MovieUIActivity's movies refresh. onStart shows the
 * loading dialog and movie loading views, resets the shared progress to 0 and starts
 * MoviesProgressAnimator mode 0, except when this callback's mode is 1. onResult dismisses the
 * dialog; on status "1" it hands off to animator mode 1 and records the update date, otherwise it
 * records a failure and hides the views. onLogin stores a successful login in the session.
 */
package app.player.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import messages.MessageUtils;
import app.player.tasks.LoadListener;
import app.player.tasks.LoginListener;
import solrovex.player.R;
import solrovex.player.activity.ui.MovieUIActivity;

public final class MoviesResultCallback implements LoginListener, LoadListener {

    public final int mode;
    public final MovieUIActivity activity;

    public MoviesResultCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLogin(String status, String username, String str_password, String expire_date, int is_trial, String active_cons,
                  String created_at, String max_connections, String url, String port, String secured_port, String error_msg,
                  boolean xstreamcode_recorded_key, String tv_code, int countries, String tv_code2, String user_agent,
                  String payment_code, String step_video_url, String passcode, int is_premium, String bypass_ads, String tutorial_url) {
        // Nothing is saved when the activity is finishing or when the status is anything other
        // than "1".
        if (!activity.isFinishing() && status.equals("1")) {
            activity.session.saveLogin(username, str_password, expire_date, is_trial, active_cons, created_at,
                    max_connections, url, port, secured_port, xstreamcode_recorded_key, tv_code, countries, tv_code2,
                    user_agent, payment_code, step_video_url, passcode, is_premium, bypass_ads, tutorial_url);
            // The session's editor is cast and gets the "islogged" flag after saveLogin; apply
            // writes it asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.session.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public void onResult(String status, String error) {
        // Dismissed before the finishing check, so the dialog closes even when the activity is
        // going away.
        activity.loadingDialog.dismiss();
        if (!activity.isFinishing()) {
            if (status.equals("1")) {
                // Mode 1 starts from the current shared value and finishes the bar, hiding the
                // loading views at 99.
                activity.moviesHandler.postDelayed(new MoviesProgressAnimator(this, 1), 10);

                // The date is marked before the label is refreshed, so the label reads the new
                // value; success passes false as the last argument and failure passes true.
                activity.session.markUpdated("date_movies");
                activity.updateDateLabel(activity.session.getString("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
            } else {
                activity.session.markFailed("date_movies");
                activity.updateDateLabel(activity.session.getString("date_movies").isEmpty(), "date_movies", true);
                activity.findViewById(R.id.layLoadingMoviesFeatures).setVisibility(View.GONE);
                activity.moviesProgress.setVisibility(View.GONE);
                // Status "3" shows the returned error text; any other failing status shows the
                // generic no-response toast.
                if (status.equals("3")) MessageUtils.showMessage(activity, error, 0);
                else Toast.makeText(activity, activity.getString(R.string.no_response), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onStart() {
        switch(mode) {
            // Mode 1 shows nothing at start and starts no animator, though onResult still
            // dismisses the dialog.
            case 1 -> { }
            default -> {
                activity.loadingDialog.show();
                activity.findViewById(R.id.layLoadingMoviesFeatures).setVisibility(View.VISIBLE);
                activity.moviesProgress.setVisibility(View.VISIBLE);
                // Reset so that each refresh starts the bar from empty.
                activity.moviesProgressValue = 0;
                activity.moviesProgress.setProgress(activity.moviesProgressValue);
                activity.moviesHandler.postDelayed(new MoviesProgressAnimator(this, 0), 20);
            } 
        }
    }
}
