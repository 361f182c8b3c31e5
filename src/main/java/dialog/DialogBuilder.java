package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DetailsSeriesActivity;

/**
 * The info dialog of the details screens: the title it is given and the plot the screen loaded.
 */
public final class DialogBuilder {
    public final Activity activity;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(String title) {
        String plot = activity instanceof DetailsMovieActivity ? ((DetailsMovieActivity) activity).movieInfo.plot : ((DetailsSeriesActivity) activity).plot;
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(plot).setPositiveButton(android.R.string.ok, null).show();
    }
}
