/*
 * Handles load callbacks for two sections of OneUIActivity: mode 0 is series and any other mode is
 * TV. onSyncStart shows the loading dialog and that section's progress views, zeroes its count and
 * posts a loading runner (SeriesProgressRunner or TvProgressRunner). onSyncResult dismisses the
 * dialog. On success it stamps the section's date and posts a completing runner; on failure it
 * clears the date and sets the section's views to visibility 8. Each mode uses its own count, bar,
 * handler and date key, so series and TV progress state stay apart.
 */
package app.player.handlers;

import android.widget.Toast;

import solrovex.player.activity.ui.OneUIActivity;
import messages.MessageUtils;
import listeners.LoadListener;

public final class SeriesTvSyncCallback implements LoadListener {
    public final int mode;
    public final OneUIActivity activity;

    public SeriesTvSyncCallback(OneUIActivity oneUIActivity, int n6) {
        this.mode = n6;
        this.activity = oneUIActivity;
    }

    /**
     * Both branches use the same codes: "1" is success, "3" shows the message, and
     * anything else shows the failure toast.
     */
    @Override
    public final void onSyncResult(String status, String message) {
        OneUIActivity oneUIActivity = this.activity;
        switch (this.mode) {
            case 0: {
                oneUIActivity.loadingDialog.dismiss();
                if (oneUIActivity.isFinishing()) return;
                if (status.equals("1")) {
                    // The completing runner joins any loading runner still ticking on
                    // seriesHandler; they share seriesProgress, and the loading one stops once the
                    // count reaches 50.
                    oneUIActivity.seriesHandler.postDelayed(new SeriesProgressRunner(this, 1), 10L);
                    oneUIActivity.sessionStore.updateDate("date_series");
                    // The emptiness flag is read after updateDate, and the last argument is false
                    // on success; the failure path passes true after clearing the date.
                    oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_series").isEmpty(), "date_series", false);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951657), 0).show();
                    return;
                }
                // The date is cleared before the refresh so the view is updated with an empty
                // stored date.
                oneUIActivity.sessionStore.clearDate("date_series");
                oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_series").isEmpty(), "date_series", true);
                oneUIActivity.findViewById(2131428528).setVisibility(8);
                oneUIActivity.seriesProgressBar.setVisibility(8);
                if (!status.equals("3")) {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951797), 0).show();
                    return;
                }
                MessageUtils.showMessage(oneUIActivity, message, 0);
                return;
            }
            default: {
                oneUIActivity.loadingDialog.dismiss();
                if (oneUIActivity.isFinishing()) return;
                if (status.equals("1")) {
                    // The bar is first set to the current tvProgress, then TvProgressRunner climbs
                    // from that same value to 100.
                    oneUIActivity.tvProgressBar.setProgress(oneUIActivity.tvProgress);
                    oneUIActivity.tvHandler.postDelayed(new TvProgressRunner(this, 1), 10L);
                    oneUIActivity.sessionStore.updateDate("date_tv");
                    oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_tv").isEmpty(), "date_tv", false);
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951657), 0).show();
                    return;
                }
                oneUIActivity.sessionStore.clearDate("date_tv");
                oneUIActivity.refreshDateView(oneUIActivity.sessionStore.getDate("date_tv").isEmpty(), "date_tv", true);
                // Besides the bar, the TV section has four views: the same four that onSyncStart
                // sets to visibility 0 and TvProgressRunner sets to 8 at 99.
                oneUIActivity.findViewById(2131428518).setVisibility(8);
                oneUIActivity.findViewById(2131428517).setVisibility(8);
                oneUIActivity.findViewById(2131428511).setVisibility(8);
                oneUIActivity.findViewById(2131428522).setVisibility(8);
                oneUIActivity.tvProgressBar.setVisibility(8);
                if (!status.equals("3")) {
                    Toast.makeText(oneUIActivity, oneUIActivity.getString(2131951797), 0).show();
                    return;
                }
                MessageUtils.showMessage(oneUIActivity, message, 0);
                return;
            }
        }
    }

    @Override
    public final void onSyncStart() {
        switch (this.mode) {
            case 0: {
                // For series, the views are shown and seriesProgress is reset to 0 before the
                // loading runner is posted, because that runner stops at once if the count is
                // already 50 or more.
                OneUIActivity oneUIActivity = this.activity;
                oneUIActivity.loadingDialog.show();
                oneUIActivity.findViewById(2131428528).setVisibility(0);
                oneUIActivity.seriesProgressBar.setVisibility(0);
                oneUIActivity.seriesProgress = 0;
                oneUIActivity.seriesProgressBar.setProgress(0);
                oneUIActivity.seriesHandler.postDelayed(new SeriesProgressRunner(this, 0), 20L);
                return;
            }
            default: {
                OneUIActivity oneUIActivity = this.activity;
                oneUIActivity.loadingDialog.show();
                oneUIActivity.findViewById(2131428518).setVisibility(0);
                oneUIActivity.findViewById(2131428517).setVisibility(0);
                oneUIActivity.findViewById(2131428511).setVisibility(0);
                oneUIActivity.findViewById(2131428522).setVisibility(0);
                oneUIActivity.tvProgressBar.setVisibility(0);
                // The TV count is zeroed for the same reason: a leftover 100 from an earlier sync
                // would end the loading runner on its first step.
                oneUIActivity.tvProgress = 0;
                oneUIActivity.tvProgressBar.setProgress(0);
                oneUIActivity.tvHandler.postDelayed(new TvProgressRunner(this, 0), 20L);
                return;
            }
        }
    }
}
