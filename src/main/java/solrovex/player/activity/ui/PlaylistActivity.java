/*
 * The home of M3U playlist logins with four tiles; tile i gets PlaylistNavigator(this, i), so the
 * order of TILES fixes which action index each tile runs.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;

import app.player.handlers.PlaylistNavigator;
import base.ActivityHost;
import solrovex.player.R;

/**
 * The home of M3U playlist logins: live channels, movies, multi-screen and leaving the app.
 */
public class PlaylistActivity extends ActivityHost {
    private static final int[] TILES = {R.id.playlist_live, R.id.playlist_movies, R.id.playlist_multiscreen, R.id.playlist_exit};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist_home);
        for (int i = 0; i < TILES.length; i++) {
            PlaylistNavigator go = new PlaylistNavigator(this, i);
            // Posted to the view's queue, so the navigator runs after the click handling has
            // returned.
            findViewById(TILES[i]).setOnClickListener(v -> v.post(go));
        }
    }
}
