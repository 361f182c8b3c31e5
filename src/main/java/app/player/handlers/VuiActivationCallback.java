/*
 * Drives the progress display and the outcome handling of a sync for the series and live TV
 * sections of a VUIActivity: selector 0 handles series and any other value handles live TV.
 * startProgress shows the loading dialog and the section's progress views, resets its counter to 0
 * and posts the first phase of VuiSeriesProgressTicker or VuiTvProgressTicker after 20 ms, which
 * climbs to 50. On status "1", onStatus dismisses the dialog, posts the finishing phase of the
 * same ticker after 10 ms, saves the sync date and updates the sync state. On any other status it
 * clears the date, hides the progress views and shows the server message or a generic error.
 */
package app.player.handlers;

import android.widget.Toast;

import solrovex.player.R;
import solrovex.player.activity.ui.VUIActivity;
import messages.MessageUtils;
import listener.LoadListener;

public final class VuiActivationCallback implements LoadListener {

    /**
     * Activity whose dialog, views, handlers, counters and sessionStore these callbacks change.
     */
    public final VUIActivity activity;
    public final int selector;

    public VuiActivationCallback(VUIActivity vUIActivity, int i) {
        this.selector = i;
        this.activity = vUIActivity;
    }

    @Override
    public final void onStatus(String status, String message) {
        VUIActivity vUIActivity = this.activity;
        switch (selector) {
            case 0:
                // The dialog is dismissed before the isFinishing check, so it closes even when the
                // activity is finishing; everything after that is skipped in that case.
                vUIActivity.loadingDialog.dismiss();
                if (!vUIActivity.isFinishing()) {
                    // Status "1" is success, "3" shows the message, and anything else
                    // shows the generic load error.
                    if (status.equals("1")) {
                        // Unlike the live TV branch, the series bar is not set to the current
                        // counter here; the finishing ticker sets it on its first step, to
                        // seriesProgress plus one.
                        vUIActivity.seriesHandler.postDelayed(new VuiSeriesProgressTicker(this, 1), 10);
                        vUIActivity.sessionStore.saveDate("date_series");
                        // The empty flag is read back after saveDate. The last argument is false
                        // here and true on the failure path.
                        vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(vUIActivity, vUIActivity.getString(R.string.synchronization_finished), 0).show();
                    } else {
                        vUIActivity.sessionStore.clearDate("date_series");
                        vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_series").isEmpty(), "date_series", true);
                        // 8 is View.GONE, which hides what startProgress made visible with 0
                        // (View.VISIBLE).
                        vUIActivity.findViewById(R.id.progress_live_series).setVisibility(8);
                        vUIActivity.seriesProgressBar.setVisibility(8);
                        if (status.equals("3")) {
                            MessageUtils.showMessage(vUIActivity, message, 0);
                        } else {
                            Toast.makeText(vUIActivity, vUIActivity.getString(R.string.problem_loading_data), 0).show();
                        }
                    }
                }
                return;
            default:
                vUIActivity.loadingDialog.dismiss();
                if (!vUIActivity.isFinishing()) {
                    if (status.equals("1")) {
                        vUIActivity.tvProgressBar.setProgress(vUIActivity.tvProgress);
                        // The finishing ticker resumes from tvProgress; from 50 it needs 50 steps
                        // of 10 ms to reach 100.
                        vUIActivity.tvHandler.postDelayed(new VuiTvProgressTicker(this, 1), 10);
                        vUIActivity.sessionStore.saveDate("date_tv");
                        vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(vUIActivity, vUIActivity.getString(R.string.synchronization_finished), 0).show();
                    } else {
                        vUIActivity.sessionStore.clearDate("date_tv");
                        vUIActivity.updateSyncState(vUIActivity.sessionStore.getString("date_tv").isEmpty(), "date_tv", true);
                        vUIActivity.findViewById(R.id.progress_live_tv).setVisibility(8);
                        vUIActivity.findViewById(R.id.progress_live_tv_message).setVisibility(8);
                        vUIActivity.findViewById(R.id.imgView_preloader_e).setVisibility(8);
                        vUIActivity.findViewById(R.id.progress_live_categories).setVisibility(8);
                        vUIActivity.tvProgressBar.setVisibility(8);
                        if (status.equals("3")) {
                            MessageUtils.showMessage(vUIActivity, message, 0);
                        } else {
                            Toast.makeText(vUIActivity, vUIActivity.getString(R.string.problem_loading_data), 0).show();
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
                VUIActivity vUIActivity = this.activity;
                vUIActivity.loadingDialog.show();
                vUIActivity.findViewById(R.id.progress_live_series).setVisibility(0);
                vUIActivity.seriesProgressBar.setVisibility(0);
                // The counter is an activity field that the tickers leave at their last value, so
                // it is reset before each run. The first ticker then takes 50 steps of 20 ms,
                // about one second, to reach 50.
                vUIActivity.seriesProgress = 0;
                vUIActivity.seriesProgressBar.setProgress(0);
                vUIActivity.seriesHandler.postDelayed(new VuiSeriesProgressTicker(this, 0), 20);
                return;
            default:
                VUIActivity vUIActivity2 = this.activity;
                vUIActivity2.loadingDialog.show();
                vUIActivity2.findViewById(R.id.progress_live_tv).setVisibility(0);
                vUIActivity2.findViewById(R.id.progress_live_tv_message).setVisibility(0);
                vUIActivity2.findViewById(R.id.imgView_preloader_e).setVisibility(0);
                vUIActivity2.findViewById(R.id.progress_live_categories).setVisibility(0);
                vUIActivity2.tvProgressBar.setVisibility(0);
                vUIActivity2.tvProgress = 0;
                vUIActivity2.tvProgressBar.setProgress(0);
                vUIActivity2.tvHandler.postDelayed(new VuiTvProgressTicker(this, 0), 20);
                return;
        }
    }
}
