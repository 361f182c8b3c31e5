/*
 * Turns taps on the live-TV playlist screen's controls into actions on that activity, chosen by
 * the mode given at construction.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import dialogs.ChoiceDialog;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.SearchActivity;

/**
 * Mode 0 closes the screen. Mode 1 opens a ChoiceDialog wired to PlaylistLiveTvCallback mode 2.
 * Any other mode opens search scoped to "LivePlaylist".
 */
public final class PlaylistLiveTvClickListener
        implements View.OnClickListener
{
    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view ) {
        PlaylistLiveTvActivity activity = this.activity;
        switch (mode) {

            case 0:
            {
                activity.finish();
            }
                break;

            case 1:
            {
                // Choice type 1 is paired with PlaylistLiveTvCallback mode 2, whose onSelect posts
                // a DelayedRunnable rather than opening the player.
                new ChoiceDialog(activity, 1,new PlaylistLiveTvCallback(activity, 2 ));

            }
                break;
            default:
            {
                Intent intent = new Intent(activity, SearchActivity.class);
                // LivePlaylist is the page value this screen passes. The movie and series screens
                // pass MoviePlaylist and Series in the same extra.
                intent.putExtra("page", "LivePlaylist");
                activity.startActivity(intent);
            }
                break;
        }
    }
}
