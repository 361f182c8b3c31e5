package app.activity.listeners;

import android.view.View;

import dialogs.ChoiceDialog;
import solrovex.player.activity.FilterActivity;

/**
 * Mode 0 closes the filter screen. Any other mode opens a ChoiceDialog whose picks go to
 * FilterCallbacks mode 1, which loads the chosen category.
 */
public final class FilterClickListener implements View.OnClickListener {

    public final int mode;

    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                new ChoiceDialog(activity, 1, new FilterCallbacks(activity, 1));
                return;
        }
    }
}
