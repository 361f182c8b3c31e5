/*
 * Turns taps on the movie playlist screen's controls into actions on that activity, chosen by the
 * mode given at construction.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import dialogs.ChoiceDialog;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SearchActivity;

/**
 * Mode 0 closes the screen. Mode 1 opens a ChoiceDialog wired to PlaylistMovieCallback mode 2.
 * Any other mode opens search scoped to "MoviePlaylist".
 */
public final class PlaylistMovieClickListener
        implements View.OnClickListener
{
    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistMovieClickListener(PlaylistMovieActivity activity , int mode ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view ) {
        PlaylistMovieActivity activity = this.activity;
        switch (mode) {

            case 0:
            {
                activity.finish();
            }
                break;

            case 1:
            {
                // Choice type 2 is paired with PlaylistMovieCallback mode 2, whose onSelect posts
                // a DelayedRunnable rather than starting playback.
                new ChoiceDialog(activity, 2,new PlaylistMovieCallback(activity, 2 ));
            }
                break;
            default:
            {
                Intent intent = new Intent(activity, SearchActivity.class);
                // MoviePlaylist is this screen's page value. The live and series screens pass
                // LivePlaylist and Series in the same extra.
                intent.putExtra("page", "MoviePlaylist");
                activity.startActivity(intent);
            }
                break;
        }
    }
}
