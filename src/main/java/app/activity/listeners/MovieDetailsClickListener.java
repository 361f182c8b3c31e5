/*
 * Handles the clicks on a movie details screen: back, favourite toggle, play, trailer, info
 * dialog, download cancel and download. Each instance is bound to one activity and a fixed action
 * id, and onClick chooses the handler from that id alone, ignoring the clicked view. The handlers
 * read and write the activity's fields directly (details, stream id, name, icon, rating, account,
 * tracker database, download queue). Several handlers do nothing while their key field is null.
 */
package app.activity.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import solrovex.player.R;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DownloadService;
import solrovex.player.activity.player.PlayerMovieActivity;
import solrovex.player.activity.player.YouTubePlayerActivity;

import java.util.ArrayList;

import dialog.DialogBuilder;
import utils.AppUtils;
import database.AnalyticsTracker;
import app.model.DownloadItem;
import app.model.FavoriteMovie;
import model.MovieDetails;
import delay.PostedAction;

public final class MovieDetailsClickListener implements View.OnClickListener {
    /**
     * Ids: 0 back, 1 favourite, 2 play, 3 trailer, 4 info, 5 cancel download. Any other value runs
     * the download handler.
     */
    public final int actionId;
    public final DetailsMovieActivity activity;

    public MovieDetailsClickListener(DetailsMovieActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                invokeBackButtonClick(view);
                return;
            case 1:
                invokeSetFavouriteClick(view);
                return;
            case 2:
                invokeMoviePlayButtonClick(view);
                return;
            case 3:
                invokeMovieTrailerPlayButtonClick(view);
                return;
            case 4:
                invokeMovieInfoButtonClick(view);
                return;
            case 5:
                invokeCancelButtonClick(view);
                return;
            default:
                invokeDownloadButtonClick(view);
                return;
        }
    }

    /**
     * Sends a STOP action to DownloadService only when its static pendingDownloads list is
     * non-null and non-empty, so a click with nothing queued starts no service. Any exception is
     * printed and swallowed.
     */
    private void invokeCancelButtonClick(View view) {
        this.activity.getClass();
        try {
            ArrayList arrayList = DownloadService.pendingDownloads;
            if (arrayList != null && !arrayList.isEmpty()) {
                DetailsMovieActivity detailsMovieActivity = this.activity;
                Intent intent = new Intent(detailsMovieActivity, DownloadService.class);
                intent.setAction("com.mydownload.action.STOP");
                detailsMovieActivity.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void invokeBackButtonClick(View view) {
        this.activity.finish();
    }

    /**
     * Runs a chain of checks and stops at the first one that fails: storage permission, loaded
     * details, the downloading flag, notification permission, and the tracker's downloaded answer.
     * The item is queued only when every check passes.
     */
    private void invokeDownloadButtonClick(View view) {
        // Boolean.TRUE.equals treats a null result like false, so only an explicit TRUE continues.
        if (Boolean.TRUE.equals(this.activity.checkStoragePermission())) {
            MovieDetails movieDetails = this.activity.movieDetails;
            if (movieDetails != null) {
                // This flag is set further down, just before queueing, so a second click on the
                // same details shows the failed_download toast instead.
                if (movieDetails.downloading) {
                    DetailsMovieActivity detailsMovieActivity = this.activity;
                    Toast.makeText(detailsMovieActivity, detailsMovieActivity.getResources().getString(R.string.failed_download), Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean bool = Boolean.TRUE;
                // Checks notification permission only on API 33 and later, where
                // POST_NOTIFICATIONS is a runtime permission, and only when AppUtils does not
                // report the app as exempt. If the permission is missing, it is requested with
                // request code 103 and this click queues nothing.
                if (!AppUtils.isNotificationPermissionExempt(this.activity) && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                    this.activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
                    bool = Boolean.FALSE;
                }
                if (bool.equals(Boolean.TRUE)) {
                    // Because of !Boolean.FALSE.equals, a null answer counts as already
                    // downloaded. Only an explicit FALSE from isDownloaded lets the download go
                    // ahead.
                    if (!Boolean.FALSE.equals(this.activity.analyticsTracker.isDownloaded(this.activity.streamId, AppUtils.toExtension(this.activity.movieDetails.container)))) {
                        DetailsMovieActivity detailsMovieActivity2 = this.activity;
                        Toast.makeText(detailsMovieActivity2, detailsMovieActivity2.getResources().getString(R.string.already_downloading), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        this.activity.movieDetails.downloading = Boolean.TRUE;
                        // For example, username u, password p, stream id 42 and container mkv give
                        // an address ending movie/u/p/42.mkv. No separator is added before movie/,
                        // so any separator must come from the server URL.
                        String str = this.activity.account.getServerUrl() + "movie/" + this.activity.account.getUsername() + "/" + this.activity.account.getPassword() + "/" + this.activity.streamId + "." + this.activity.movieDetails.container;
                        DownloadItem downloadItem = new DownloadItem(this.activity.movieName, this.activity.streamId, this.activity.streamIcon, str, AppUtils.toExtension(this.activity.movieDetails.container));
                        this.activity.downloadQueue.enqueue(downloadItem);
                        // Even with zero delay, the action runs on a later turn of the current
                        // thread's message loop, after this click handler has returned.
                        new Handler().postDelayed(new PostedAction(2, this.activity), 0L);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            return;
        }
        // Reached when the storage check is not TRUE. The check is called a second time and the
        // click does nothing else.
        this.activity.checkStoragePermission();
    }

    /**
     * Shows a dialog titled "Movies - " plus the movie info name. No dialog appears while that
     * info is null.
     */
    private void invokeMovieInfoButtonClick(View view) {
        if (this.activity.movieInfo != null) {
            new DialogBuilder(this.activity).show("Movies - " + this.activity.movieInfo.name);
        }
    }

    /**
     * Copies the stream id, name and container from the loaded details, and the rating and icon
     * from the activity's own fields, into fixed extra keys. Nothing starts until the details are
     * loaded.
     */
    private void invokeMoviePlayButtonClick(View view) {
        if (this.activity.movieDetails != null) {
            Intent intent = new Intent(this.activity, PlayerMovieActivity.class);
            intent.putExtra("stream_id", this.activity.movieDetails.streamId);
            intent.putExtra("movie_name", this.activity.movieDetails.name);
            intent.putExtra("container", this.activity.movieDetails.container);
            intent.putExtra("stream_rating", this.activity.streamRating);
            intent.putExtra("stream_icon", this.activity.streamIcon);
            this.activity.startActivity(intent);
        }
    }

    private void invokeMovieTrailerPlayButtonClick(View view) {
        // The trailer starts only when the iv_trailer view is shown and a non-empty trailer string
        // exists. Otherwise the click does nothing.
        if (this.activity.findViewById(R.id.iv_trailer).getVisibility() == View.GONE || this.activity.movieInfo == null || this.activity.movieInfo.youtubeTrailer.isEmpty()) {
            return;
        }
        String str = this.activity.movieInfo.youtubeTrailer.contains("https://") ? AppUtils.extractYoutubeId(this.activity.movieInfo.youtubeTrailer) : this.activity.movieInfo.youtubeTrailer;
        Intent intent = new Intent(this.activity, YouTubePlayerActivity.class);
        intent.putExtra("stream_id", str);
        this.activity.startActivity(intent);
    }

    /**
     * Toggles the entry in the fav_movie table. If the entry exists, it is deleted and the plain
     * white icon is shown; if it is absent, it is inserted and fav_button is shown. Each path ends
     * with a toast.
     */
    private void invokeSetFavouriteClick(View view) {
        Boolean bool = Boolean.TRUE;
        if (bool.equals(this.activity.analyticsTracker.exists("fav_movie", this.activity.streamId))) {
            AnalyticsTracker analyticsTracker = this.activity.analyticsTracker;
            String str = this.activity.streamId;
            analyticsTracker.getClass();
            try {
                // Existence is checked again inside the try before deleting the rows whose
                // stream_id matches. If the delete throws, the error is printed but the icon and
                // toast still switch to removed.
                if (bool.equals(analyticsTracker.exists("fav_movie", str))) {
                    analyticsTracker.db.delete("fav_movie", "stream_id=?", new String[]{str});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.favoriteButton.setImageResource(R.drawable.ic_favorite_white);
            Toast.makeText(this.activity, this.activity.getString(R.string.favourite_removed), Toast.LENGTH_SHORT).show();
            return;
        }
        // A new favourite stores the name, stream id, icon and rating, with an empty string as the
        // last field.
        FavoriteMovie favoriteMovie = new FavoriteMovie(this.activity.movieName, this.activity.streamId, this.activity.streamIcon, this.activity.streamRating, "");
        this.activity.analyticsTracker.insert("fav_movie", favoriteMovie, 0);
        this.activity.favoriteButton.setImageResource(R.drawable.fav_button);
        Toast.makeText(this.activity, this.activity.getString(R.string.favorite_added), Toast.LENGTH_SHORT).show();
    }
}
