package app.activity.listeners;

import solrovex.player.activity.DetailsSeriesActivity;

/**
 * The series details screen, as the season and episode lists reach it.
 */
public final class ActionHolder {
    public final DetailsSeriesActivity activity;

    public ActionHolder(DetailsSeriesActivity activity) {
        this.activity = activity;
    }
}
