/*
 * Drives the progress display and the outcome handling of a catalogue sync on a
 * BlackPantherActivity. Selector 0 handles the series section and any other value handles live TV,
 * because both switches fall to default. startProgress shows the loading dialog and the section's
 * progress views, resets that section's counter on the activity to 0 and posts a first ticker
 * after 20 ms. onStatus then dismisses the dialog. On status "1" it posts a finishing ticker after
 * 10 ms and saves the section's sync date; on any other status it clears the date, hides the
 * progress views and shows a message. The counters and handlers live on the activity and are
 * shared with the posted tickers.
 */
package app.player.handlers;

import android.widget.Toast;

import solrovex.player.R;
import solrovex.player.activity.ui.BlackPantherActivity;
import messages.MessageUtils;
import listener.LoadListener;

public final class ActivationCallback implements LoadListener {

    /**
     * Activity that owns the dialog, views, handlers, progress counters and sessionStore that both
     * callbacks change.
     */
    public final BlackPantherActivity activity;
    public final int selector;

    public ActivationCallback(BlackPantherActivity blackPantherActivity, int i) {
        this.selector = i;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void onStatus(String status, String message) {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (selector) {
            case 0:
                // The dialog is dismissed before the isFinishing check, so it closes even when the
                // result arrives while the activity is finishing; the rest of the work is skipped
                // in that case.
                blackPantherActivity.loadingDialog.dismiss();
                if (!blackPantherActivity.isFinishing()) {
                    // Status "1" is success, "3" shows the server-supplied message, and
                    // any other status gets the generic load error toast.
                    if (status.equals("1")) {
                        blackPantherActivity.seriesHandler.postDelayed(new BlackPantherProgressRunner(this, 1), 10L);
                        blackPantherActivity.sessionStore.saveDate("date_series");
                        // The empty flag is read back from the store right after saveDate rather
                        // than assumed. The final argument is false on this success path and true
                        // on the failure path below.
                        blackPantherActivity.updateSyncState(blackPantherActivity.sessionStore.getString("date_series").isEmpty(), "date_series", false);
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.synchronization_finished), 0).show();
                    } else {
                        blackPantherActivity.sessionStore.clearDate("date_series");
                        blackPantherActivity.updateSyncState(blackPantherActivity.sessionStore.getString("date_series").isEmpty(), "date_series", true);
                        // 8 is View.GONE, which undoes the View.VISIBLE (0) that startProgress set
                        // on the same views.
                        blackPantherActivity.findViewById(R.id.progress_live_series).setVisibility(8);
                        blackPantherActivity.seriesProgressBar.setVisibility(8);
                        if (status.equals("3")) {
                            MessageUtils.showMessage(blackPantherActivity, message, 0);
                        } else {
                            Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.problem_loading_data), 0).show();
                        }
                    }
                }
                return;
            default:
                blackPantherActivity.loadingDialog.dismiss();
                if (!blackPantherActivity.isFinishing()) {
                    if (status.equals("1")) {
                        // The bar is set to the count the first ticker reached, and then the
                        // finishing ticker resumes from it. For example, from 50 that ticker needs
                        // 50 steps of 10 ms, about half a second, to reach 100.
                        blackPantherActivity.tvProgressBar.setProgress(blackPantherActivity.tvProgress);
                        blackPantherActivity.tvHandler.postDelayed(new ActivationProgressTicker(this, 1), 10L);
                        blackPantherActivity.sessionStore.saveDate("date_tv");
                        blackPantherActivity.updateSyncState(blackPantherActivity.sessionStore.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.synchronization_finished), 0).show();
                    } else {
                        blackPantherActivity.sessionStore.clearDate("date_tv");
                        blackPantherActivity.updateSyncState(blackPantherActivity.sessionStore.getString("date_tv").isEmpty(), "date_tv", true);
                        blackPantherActivity.findViewById(R.id.progress_live_tv).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.progress_live_tv_message).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.imgView_preloader_e).setVisibility(8);
                        blackPantherActivity.findViewById(R.id.progress_live_categories).setVisibility(8);
                        blackPantherActivity.tvProgressBar.setVisibility(8);
                        if (status.equals("3")) {
                            MessageUtils.showMessage(blackPantherActivity, message, 0);
                        } else {
                            Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.problem_loading_data), 0).show();
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final void startProgress() {
        switch (selector) {
            case 0:
                BlackPantherActivity blackPantherActivity = this.activity;
                blackPantherActivity.loadingDialog.show();
                blackPantherActivity.findViewById(R.id.progress_live_series).setVisibility(0);
                blackPantherActivity.seriesProgressBar.setVisibility(0);
                // Resetting to 0 here makes each sync's animation start from an empty bar, because
                // the counter is an activity field that the tickers leave at their last value.
                blackPantherActivity.seriesProgress = 0;
                blackPantherActivity.seriesProgressBar.setProgress(0);
                blackPantherActivity.seriesHandler.postDelayed(new BlackPantherProgressRunner(this, 0), 20L);
                return;
            default:
                BlackPantherActivity blackPantherActivity2 = this.activity;
                blackPantherActivity2.loadingDialog.show();
                blackPantherActivity2.findViewById(R.id.progress_live_tv).setVisibility(0);
                blackPantherActivity2.findViewById(R.id.progress_live_tv_message).setVisibility(0);
                blackPantherActivity2.findViewById(R.id.imgView_preloader_e).setVisibility(0);
                blackPantherActivity2.findViewById(R.id.progress_live_categories).setVisibility(0);
                blackPantherActivity2.tvProgressBar.setVisibility(0);
                // ActivationProgressTicker with selector 0 climbs from 0 to 50 in steps of 20 ms,
                // about one second, and then stops until onStatus posts the finishing ticker.
                blackPantherActivity2.tvProgress = 0;
                blackPantherActivity2.tvProgressBar.setProgress(0);
                blackPantherActivity2.tvHandler.postDelayed(new ActivationProgressTicker(this, 0), 20L);
                return;
        }
    }
}
