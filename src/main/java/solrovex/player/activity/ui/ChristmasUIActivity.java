package solrovex.player.activity.ui;

import base.ActivityHost;

public class ChristmasUIActivity extends ActivityHost {
    public database.AnalyticsTracker cacheStore;
    public session.SessionStore sessionStore;
    public static int STATE;
    public void loadContent() {
    }
    public void syncLiveTv() {
    }
    public void syncMovies() {
    }
    public void syncSeries() {
    }
}
