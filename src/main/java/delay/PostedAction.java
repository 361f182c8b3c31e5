package delay;

import android.content.Intent;

import app.activity.listeners.GridPagingScrollListener;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DownloadService;
import solrovex.player.activity.PagedActivity;
import solrovex.player.activity.player.PlayerEpisodesActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerMovieActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;

/**
 * Work posted for later, by kind: 2 start the queued download, 4 to 13 load the next page of a
 * list screen, 14 to 17 open a player's stream again after an error, 20 to 24 close a settings
 * screen once its result has been seen.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                DetailsMovieActivity movie = (DetailsMovieActivity) target;
                movie.startService(new Intent(movie, DownloadService.class));
                break;
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 13: {
                PagedActivity a = (PagedActivity) ((GridPagingScrollListener) target).host;
                a.isLoadMore = Boolean.TRUE;
                a.loadItems();
                break;
            }
            case 14:
                PlayerEpisodesActivity.player.prepare();
                break;
            case 15:
                PlayerLiveActivity.player.prepare();
                break;
            case 16:
                PlayerMovieActivity.player.prepare();
                break;
            case 17:
                PlayerSingleURLActivity.player.prepare();
                break;
            default:
                ((android.app.Activity) target).finish();
                break;
        }
    }
}
