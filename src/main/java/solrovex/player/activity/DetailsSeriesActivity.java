package solrovex.player.activity;

import base.ActivityHost;

public class DetailsSeriesActivity extends ActivityHost {
    public String selectedSeasonId;
    public app.adapter.Adapter list;
    public static int ID;
    public java.util.ArrayList seasons = new java.util.ArrayList();
    public void reloadEpisodes() {
    }
}
