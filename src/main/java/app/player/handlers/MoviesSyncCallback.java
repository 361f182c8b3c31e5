/*
 * Drives the movies sync feedback and saves login results for OneUIActivity. onSyncStart, in any
 * mode but 0, shows the loading dialog and the movies progress views, resets moviesProgress and
 * posts a MoviesProgressRunner in loading mode. onSyncResult dismisses the dialog. On success it
 * posts a completing runner and stamps date_movies; on failure it clears date_movies and sets the
 * progress views to visibility 8. These methods and the runners share the activity's
 * moviesProgress, moviesProgressBar and moviesHandler.
 */
package app.player.handlers;

import android.content.SharedPreferences;
import android.widget.Toast;

import solrovex.player.activity.ui.OneUIActivity;
import messages.MessageUtils;
import listeners.LoadListener;
import listeners.LoginListener;

public final class MoviesSyncCallback implements LoginListener, LoadListener {
    public final int mode;
    public final OneUIActivity activity;

    public MoviesSyncCallback(OneUIActivity oneUIActivity, int n6) {
        this.mode = n6;
        this.activity = oneUIActivity;
    }

    private final void reset() {
    }

    /**
     * Result code "1" means success and "3" shows the message. Any other code gets the
     * generic failure toast.
     */
    @Override
    public void onSyncResult(String status, String message) {
        OneUIActivity oneUIActivity = this.activity;
        oneUIActivity.loadingDialog.dismiss();
        // The dialog closes before this check so it does not outlive a finishing activity; after
        // the check nothing else is touched.
        if (oneUIActivity.isFinishing()) return;
        if (status.equals("1")) {
            // The completing runner may start while the loading runner is still ticking on the
            // same handler. Both bump the same count, and the loading one stops on its own once
            // the count reaches 50.
            oneUIActivity.moviesHandler.postDelayed(new MoviesProgressRunner(this, 1), 10L);
            oneUIActivity.sessionStore.updateDate("date_movies");
            oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_movies").isEmpty(), "date_movies", false);
            Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951657), 0).show();
        } else {
            oneUIActivity.sessionStore.clearDate("date_movies");
            oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_movies").isEmpty(), "date_movies", true);
            // On failure the progress views go to visibility 8 at once, while any loading runner
            // still ticking keeps raising the count up to 50.
            oneUIActivity.findViewById(2131428519).setVisibility(8);
            oneUIActivity.moviesProgressBar.setVisibility(8);
            if (status.equals("3")) {
                MessageUtils.showMessage(oneUIActivity, message, 0);
            } else {
                Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951797), 0).show();
            }
        }
    }

    @Override
    public final void onSyncStart() {
        switch (this.mode) {
            case 0: {
                // Mode 0 skips the start event entirely: no dialog, no progress views, no runner.
                return;
            }
            default: {
                OneUIActivity oneUIActivity = this.activity;
                oneUIActivity.loadingDialog.show();
                oneUIActivity.findViewById(2131428519).setVisibility(0);
                oneUIActivity.moviesProgressBar.setVisibility(0);
                // The reset matters because the runner starts from the stored count; a count left
                // at 100 from an earlier sync would stop the loading runner on its first step.
                oneUIActivity.moviesProgress = 0;
                oneUIActivity.moviesProgressBar.setProgress(0);
                oneUIActivity.moviesHandler.postDelayed(new MoviesProgressRunner(this, 0), 20L);
                return;
            }
        }
    }

    /**
     * Only a granted login ("1") on an open activity is saved; a refusal leaves the stored account.
     */
    @Override
    public void onLogin(String string, String string1, String string2, String string3, int n6, String string4, String string5, String string6, String string7, String string8, String string9, String string10, boolean bl, String string11, int n7, String string12, String string13, String string14, String string15, String string16, int n8, String string17, String string18) {
        OneUIActivity oneUIActivity = this.activity;
        if (oneUIActivity.isFinishing() || !string.equals("1")) return;
        oneUIActivity.sessionStore.saveLogin(string1, string2, string3, n6, string4, string5, string6, string7, string8, string9, bl, string11, n7, string12, string13, string14, string15, string16, n8, string17, string18);
        // islogged is set only after saveLogin, through the session store's editor; apply()
        // updates memory now and writes to disk later.
        SharedPreferences.Editor editor = oneUIActivity.sessionStore.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }
}
