/*
 * Turns taps on the series screen's controls into actions on SeriesActivity, chosen by the mode
 * given at construction.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import dialogs.ChoiceDialog;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;

/**
 * Mode 0 closes the screen. Mode 1 opens a ChoiceDialog wired to SeriesCallback mode 2. Any other
 * mode opens search scoped to "Series".
 */
public final class SeriesClickListener
        implements View.OnClickListener
{
    public final int mode;
    public final SeriesActivity activity;

    public SeriesClickListener(SeriesActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view ) {

        SeriesActivity seriesActivity = this.activity;
        switch (mode) {

            case 0:
            {
                seriesActivity.finish();
            }
                break;

            case 1:
            {
                // Choice type 3 is paired with SeriesCallback mode 2, whose onSelect loads a
                // category only if it differs from the current one.
                new ChoiceDialog(seriesActivity, 3,new SeriesCallback(seriesActivity, 2 ));
            }
                break;
            default:
            {
                Intent intent = new Intent(seriesActivity, SearchActivity.class);
                // Series is this screen's page value. The playlist screens pass LivePlaylist and
                // MoviePlaylist in the same extra.
                intent.putExtra("page", "Series");
                seriesActivity.startActivity(intent);
            }
                break;
        }
    }
}
