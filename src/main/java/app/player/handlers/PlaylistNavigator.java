/*
 * Runs one navigation step from PlaylistActivity, chosen by mode: 0 opens PlaylistLiveTvActivity,
 * 1 opens PlaylistMovieActivity, 2 opens MultipleScreenActivity, and any other mode shows the
 * DialogUtils dialog. As a Runnable it can be posted to run later.
 */
package app.player.handlers;

import android.content.Intent;

import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.ui.PlaylistActivity;
import dialogs.DialogUtils;

public final class PlaylistNavigator implements Runnable {
    public final int mode;
    public final PlaylistActivity activity;

    public PlaylistNavigator(PlaylistActivity playlistActivity, int n6) {
        this.mode = n6;
        this.activity = playlistActivity;
    }

    @Override
    public final void run() {
        PlaylistActivity playlistActivity = this.activity;
        switch (this.mode) {
            case 0: {
                playlistActivity.startActivity(new Intent(playlistActivity, PlaylistLiveTvActivity.class));
                return;
            }
            case 1: {
                playlistActivity.startActivity(new Intent(playlistActivity, PlaylistMovieActivity.class));
                return;
            }
            case 2: {
                playlistActivity.startActivity(new Intent(playlistActivity, MultipleScreenActivity.class));
                return;
            }
            default: {
                // Only the dialog branch checks isFinishing, so a finishing activity gets no
                // dialog, while modes 0 to 2 start their activity either way.
                if (playlistActivity.isFinishing()) return;
                DialogUtils.showDialog(playlistActivity);
                return;
            }
        }
    }
}
