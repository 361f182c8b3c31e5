package solrovex.player.activity;

import base.ActivityHost;

public class DetailsMovieActivity extends ActivityHost {
    public model.MovieDetails movieInfo;
    public String movieName;
    public String streamIcon;
    public String streamId;
    public String streamRating;
    public android.widget.ImageView favoriteButton;
    public database.AnalyticsTracker analyticsTracker;
    public model.MovieDetails movieDetails;
    public session.SessionStore account;
    public static int ID;
    public static int initialFlag;
    public Boolean checkStoragePermission() { return Boolean.TRUE; }
    public solrovex.player.activity.DownloadService.Queue downloadQueue;
}
