/*
 * onCreate reads the movie's id, name, icon and rating from the intent, shows the title and
 * poster, and marks the favourite button. It wires seven buttons to MovieDetailsClickListener by
 * index and starts loadInfo on a new thread. loadInfo asks the panel for get_vod_info with the
 * stored account and builds a MovieDetails and a cast list. It then hands both to show on the main
 * thread, or shows a no-response toast. movieInfo and movieDetails stay null until show runs.
 */
package solrovex.player.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;

import app.activity.listeners.MovieDetailsClickListener;
import app.adapter.ItemAdapter;
import app.callback.IntentRunnable;
import app.model.MovieItem;
import base.ActivityHost;
import imageload.ImageLoader;
import messages.MessageUtils;
import solrovex.player.R;
import utils.AppUtils;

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
    // Downloads go to the app's own folder, which needs no permission.
    public Boolean checkStoragePermission() { return Boolean.TRUE; }
    public solrovex.player.activity.DownloadService.Queue downloadQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        streamId = getIntent().getStringExtra("stream_id");
        movieName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");
        analyticsTracker = new database.AnalyticsTracker(this);
        account = new session.SessionStore(this);
        downloadQueue = new DownloadService.Queue();
        ((TextView) findViewById(R.id.details_title)).setText(movieName + " (" + streamRating + ")");
        ImageLoader.get().load(streamIcon).into(findViewById(R.id.details_poster), null);
        favoriteButton = findViewById(R.id.btn_favourite);
        // The saved-favourite image is set only when the id is stored under fav_movie. Otherwise
        // the layout's default image stays.
        if (Boolean.TRUE.equals(analyticsTracker.exists("fav_movie", streamId))) {
            favoriteButton.setImageResource(R.drawable.fav_button);
        }
        // The index is the listener's mode: 0 back, 1 favourite, 2 play, 3 trailer, 4 info, 5
        // cancel, 6 download. Reordering the array changes what each button does.
        int[] buttons = {R.id.btn_back, R.id.btn_favourite, R.id.btn_play, R.id.iv_trailer, R.id.btn_info, R.id.btn_cancel, R.id.btn_download};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new MovieDetailsClickListener(this, i));
        }
        // The network call runs off the main thread; loadInfo posts its results back with
        // runOnUiThread.
        new Thread(this::loadInfo).start();
    }

    private void loadInfo() {
        try {
            // The stored server URL is used directly as a prefix, so it must end with "/". The
            // credentials travel in the query string.
            JSONObject reply = new JSONObject(AppUtils.fetch(account.getServerUrl() + "player_api.php?username=" + account.getUsername() + "&password=" + account.getPassword() + "&action=get_vod_info&vod_id=" + streamId, null));
            JSONObject info = reply.getJSONObject("info");
            JSONObject data = reply.getJSONObject("movie_data");
            // stream_id, name and container_extension are required; getString throws and leads to
            // the toast. Trailer and plot default to "".
            model.MovieDetails details = new model.MovieDetails(data.getString("stream_id"), data.getString("name"), data.getString("container_extension"), info.optString("youtube_trailer"), info.optString("plot"));
            ArrayList cast = new ArrayList();
            // Example: "A, B, ,C" splits into "A", " B", " " and "C". The blank entry is dropped
            // and the rest are trimmed, giving three entries. A missing cast splits to one empty
            // string and gives none.
            for (String name : info.optString("cast").split(",")) {
                if (!name.isBlank()) {
                    cast.add(new MovieItem(name.trim()));
                }
            }
            runOnUiThread(() -> show(details, cast));
        } catch (Exception e) {
            // Any failure, network or a missing field, ends here. The trailer button and cast list
            // stay as the layout left them.
            runOnUiThread(() -> MessageUtils.show(this, getString(R.string.no_response), 0));
        }
    }

    private void show(model.MovieDetails details, ArrayList cast) {
        // Both fields point at the same object.
        movieInfo = movieDetails = details;
        // The trailer button is hidden when the reply has no youtube_trailer.
        findViewById(R.id.iv_trailer).setVisibility(details.youtubeTrailer.isEmpty() ? View.GONE : View.VISIBLE);
        RecyclerView list = findViewById(R.id.details_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ItemAdapter(cast, new IntentRunnable(this, cast)));
    }
}
