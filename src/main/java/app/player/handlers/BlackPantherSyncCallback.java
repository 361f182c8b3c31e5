/*
 * Receives the movies sync and login callbacks for BlackPantherActivity. onSyncStart, in any mode
 * but 0, shows the loading dialog and the movies progress views, zeroes moviesProgress and posts a
 * ticker. onSyncResult then dismisses the dialog. On success it stamps date_movies and posts a
 * second ticker; on failure it clears the date and sets the progress views to visibility 8.
 * onLogin stores the account only for a granted login, and all sync work goes through the
 * activity's moviesProgress, moviesProgressBar and moviesHandler.
 */
package app.player.handlers;

import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.activity.ui.BlackPantherActivity;
import messages.MessageUtils;
import listeners.LoadListener;
import listeners.LoginListener;

public final class BlackPantherSyncCallback implements LoginListener, LoadListener {
    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherSyncCallback(BlackPantherActivity blackPantherActivity, int n6) {
        this.mode = n6;
        this.activity = blackPantherActivity;
    }

    private final void reset() {
    }

    @Override
    public void onSyncResult(String status, String message) {
        BlackPantherActivity blackPantherActivity = this.activity;
        blackPantherActivity.loadingDialog.dismiss();
        // The dialog is dismissed before the finishing check, so it closes even when the activity
        // is going away; nothing else is touched in that case.
        if (blackPantherActivity.isFinishing()) return;
        if (status.equals("1")) {
            // The movies ticker is posted here with mode 1, while onSyncStart posts it with mode 0.
            // Both use moviesHandler.
            blackPantherActivity.moviesHandler.postDelayed(new BlackPantherMovieProgressTicker(this, 1), 10L);
            blackPantherActivity.sessionStore.updateDate("date_movies");
            // refreshDateView gets whether the stored date is empty, read back after updateDate,
            // and a last argument of false on this path; the failure path passes true after
            // clearing the date.
            blackPantherActivity.refreshDateView(blackPantherActivity.sessionStore.getDate("date_movies").isEmpty(), "date_movies", false);
            Toast.makeText(blackPantherActivity, blackPantherActivity.getString(2131951657), 0).show();
        } else {
            blackPantherActivity.sessionStore.clearDate("date_movies");
            blackPantherActivity.refreshDateView(blackPantherActivity.sessionStore.getDate("date_movies").isEmpty(), "date_movies", true);
            blackPantherActivity.findViewById(2131428519).setVisibility(8);
            blackPantherActivity.moviesProgressBar.setVisibility(8);
            // Status "3" shows the message text passed in; any other status that is not "1",
            // including an unknown one, gets the generic failure toast.
            if (status.equals("3")) {
                MessageUtils.showMessage(blackPantherActivity, message, 0);
            } else {
                Toast.makeText(blackPantherActivity, blackPantherActivity.getString(2131951797), 0).show();
            }
        }
    }

    @Override
    public final void onSyncStart() {
        switch (this.mode) {
            case 0: {
                // Mode 0 ignores the start event, so no dialog, progress views or ticker appear
                // for it.
                return;
            }
            default: {
                BlackPantherActivity blackPantherActivity = this.activity;
                blackPantherActivity.loadingDialog.show();
                blackPantherActivity.findViewById(2131428519).setVisibility(0);
                blackPantherActivity.moviesProgressBar.setVisibility(0);
                blackPantherActivity.moviesProgress = 0;
                blackPantherActivity.moviesProgressBar.setProgress(0);
                blackPantherActivity.moviesHandler.postDelayed(new BlackPantherMovieProgressTicker(this, 0), 20L);
                return;
            }
        }
    }

    @Override
    public void onLogin(String string, String string1, String string2, String string3, int n6, String string4, String string5, String string6, String string7, String string8, String string9, String string10, boolean bl, String string11, int n7, String string12, String string13, String string14, String string15, String string16, int n8, String string17, String string18) {
        BlackPantherActivity blackPantherActivity = this.activity;
        // The finishing check comes first; a login status other than "1" saves nothing and leaves
        // islogged as it was.
        if (blackPantherActivity.isFinishing() || !string.equals("1")) return;
        blackPantherActivity.sessionStore.saveLogin(string1, string2, string3, n6, string4, string5, string6, string7, string8, string9, bl, string11, n7, string12, string13, string14, string15, string16, n8, string17, string18);
        // islogged is written through the session store's own editor after saveLogin; apply()
        // updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = blackPantherActivity.sessionStore.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }
}
