/*
 * Listens for loads and downloads on MovieUIActivity. Mode 0 handles live TV, using
 * liveProgressValue, ProgressAnimator and "date_tv". Any other mode handles series, using
 * seriesProgressValue, SeriesProgressAnimator and "date_series". onStart shows the loading dialog
 * and views, resets the progress and starts the animator in mode 0. onResult dismisses the dialog
 * and, on status "1", switches the animator to its finishing mode and records the date, otherwise
 * it records a failure and hides the views. onError and onSuccess hide the updating layout, and
 * onSuccess first applies the background.
 */
package app.player.handlers;

import android.view.View;
import android.widget.Toast;

import app.player.loaders.DownloadListener;
import messages.MessageUtils;
import app.player.tasks.LoadListener;
import solrovex.player.R;
import solrovex.player.activity.ui.MovieUIActivity;

public final class ResultCallback implements LoadListener, DownloadListener {

    public final int mode;
    public final MovieUIActivity activity;

    public ResultCallback(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult(String status, String error) {
        switch(mode) {
            case 0 -> {
                // Dismissed before the finishing check, so the dialog closes even when the
                // activity is going away.
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // Pushes the current shared value to the bar before the finishing animator
                        // carries on from it.
                        activity.liveProgress.setProgress(activity.liveProgressValue);
                        activity.liveHandler.postDelayed(new ProgressAnimator(this, 1), 10);
                        // The date is marked before the label is refreshed, so the label reads the
                        // new value; success passes false as the last argument and failure passes
                        // true.
                        activity.session.markUpdated("date_tv");
                        activity.updateDateLabel(activity.session.getString("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.session.markFailed("date_tv");
                        activity.updateDateLabel(activity.session.getString("date_tv").isEmpty(), "date_tv", true);
                        activity.findViewById(R.id.layLoadingFeatures).setVisibility(View.GONE);
                        activity.findViewById(R.id.layLoadingProgress).setVisibility(View.GONE);
                        activity.findViewById(R.id.layLoadingAni).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvLoadingPercentage).setVisibility(View.GONE);
                        activity.liveProgress.setVisibility(View.GONE);
                        // Status "3" shows the returned error text; any other failing status gets
                        // the generic no-response toast.
                        if (status.equals("3")) MessageUtils.showMessage(activity, error, 0);
                        else Toast.makeText(activity, activity.getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            default -> {
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // SeriesProgressAnimator mode 1 finishes from the current series value and
                        // hides the series views at 99.
                        activity.seriesHandler.postDelayed(new SeriesProgressAnimator(this, 1), 10);
                        activity.session.markUpdated("date_series");
                        activity.updateDateLabel(activity.session.getString("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.data_updated), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.session.markFailed("date_series");
                        activity.updateDateLabel(activity.session.getString("date_series").isEmpty(), "date_series", true);
                        activity.findViewById(R.id.layLoadingSeriesFeatures).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE);
                        if (status.equals("3")) MessageUtils.showMessage(activity, error, 0);
                        else Toast.makeText(activity, activity.getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                    }
                }
            } 
        }
    }

    @Override
    public void onStart() {
        switch(mode) {
            case 0 -> {
                activity.loadingDialog.show();
                activity.findViewById(R.id.layLoadingFeatures).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.layLoadingProgress).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.layLoadingAni).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tvLoadingPercentage).setVisibility(View.VISIBLE);
                activity.liveProgress.setVisibility(View.VISIBLE);
                // Reset so each refresh starts the bar from empty; mode 0 of the animator then
                // creeps toward 50 until a result arrives.
                activity.liveProgressValue = 0;
                activity.liveProgress.setProgress(activity.liveProgressValue);
                activity.liveHandler.postDelayed(new ProgressAnimator(this, 0), 20);
            }
            default -> {
                activity.loadingDialog.show();
                activity.findViewById(R.id.layLoadingSeriesFeatures).setVisibility(View.VISIBLE);
                activity.seriesProgress.setVisibility(View.VISIBLE);
                // Same reset for series before SeriesProgressAnimator starts creeping.
                activity.seriesProgressValue = 0;
                activity.seriesProgress.setProgress(activity.seriesProgressValue);
                activity.seriesHandler.postDelayed(new SeriesProgressAnimator(this, 0), 20);
            } 
        }
    }

    @Override
    public void onError(Exception e) {
        // Only the updating layout is hidden on error; the background is left as it was.
        activity.findViewById(R.id.layLoading_updating).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        // The background is applied before the updating layout is hidden.
        MovieUIActivity.applyBackground(activity);
        activity.findViewById(R.id.layLoading_updating).setVisibility(View.GONE);
    }
}
