/*
 * A home screen whose background cycles through the stored movies' images and whose panel takes
 * the colour of the current image. onCreate creates the session, tracker, loading dialog, one
 * main-looper handler per section plus one for the slideshow, and the three bars before calling
 * HomeSections.open and load, because the callbacks given there reach these public fields. The
 * slideshow starts when movies have a stored date, and again whenever updateDateLabel reports a
 * movies date. paused and pendingBackground defer the panel colouring while another screen covers
 * this one.
 */
package solrovex.player.activity.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONException;

import app.player.handlers.BitmapCallback;
import app.player.handlers.MovieUiDateLongClickListener;
import app.player.handlers.MoviesResultCallback;
import app.player.handlers.ResultCallback;
import app.player.handlers.SignOutCallback;
import app.player.handlers.SlideshowTask;
import base.ActivityHost;
import config.AppConstants;
import database.AnalyticsTracker;
import imageload.ImageLoader;
import session.SessionStore;
import solrovex.player.R;
import tasks.SyncTask;

public class MovieUIActivity extends ActivityHost {
    /**
     * Set by applyBackground when a colour change arrives while the screen is paused.
     */
    public Boolean pendingBackground = Boolean.FALSE;
    public Runnable slideshowRunnable;
    public android.app.Dialog loadingDialog;
    public Handler liveHandler;
    public Handler moviesHandler;
    public Handler seriesHandler;
    public Handler slideshowHandler;
    public android.widget.ProgressBar liveProgress;
    public android.widget.ProgressBar moviesProgress;
    public android.widget.ProgressBar seriesProgress;
    public AnalyticsTracker dataStore;
    public int liveProgressValue;
    public int moviesProgressValue;
    public int seriesProgressValue;
    public SessionStore session;
    private boolean paused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_ui);
        session = new SessionStore(this);
        dataStore = new AnalyticsTracker(this);
        loadingDialog = HomeSections.loadingDialog(this);
        liveHandler = new Handler(getMainLooper());
        moviesHandler = new Handler(getMainLooper());
        seriesHandler = new Handler(getMainLooper());
        slideshowHandler = new Handler(getMainLooper());
        liveProgress = findViewById(R.id.bar_live);
        moviesProgress = findViewById(R.id.bar_movies);
        seriesProgress = findViewById(R.id.bar_series);
        slideshowRunnable = new SlideshowTask(this, 0);
        HomeSections.open(this, new MoviesResultCallback(this, 1), () -> new SignOutCallback(this, 0).onSignOut(),
                new MovieUiDateLongClickListener(this, 0), new MovieUiDateLongClickListener(this, 1), new MovieUiDateLongClickListener(this, 2));
        HomeSections.load(this, this::updateLive, this::updateMovies, this::updateSeries);
        // The stored movies date is the sign that a movie list exists to feed the slideshow.
        if (!session.getString("date_movies").isEmpty()) startSlideshow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the callback runs, so applyBackground stops deferring from here on.
        paused = false;
        new BitmapCallback(this).onComplete();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the queued slide so it does not run once the screen is destroyed.
        slideshowHandler.removeCallbacks(slideshowRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        slideshowHandler.post(new SlideshowTask(this, 1));
    }

    public static void applyColor(MovieUIActivity activity, int color) {
        // Translucent, so the image still shows through the panel.
        activity.findViewById(R.id.home_panel).setBackgroundColor(color & 0xFFFFFF | 0x99000000);
    }

    // The panel takes the colour of the background image; while another screen covers this one,
    // that waits until it shows again.
    public static void applyBackground(MovieUIActivity activity) {
        if (activity.paused) {
            activity.pendingBackground = true;
            return;
        }
        Drawable image = ((ImageView) activity.findViewById(R.id.home_background)).getDrawable();
        // Only a BitmapDrawable yields a bitmap; with any other drawable, or none, the panel keeps
        // its colour.
        if (image instanceof BitmapDrawable) new BitmapCallback(activity).onBitmapLoaded(((BitmapDrawable) image).getBitmap());
    }

    // The background cycles through the stored movies' images.
    private void startSlideshow() {
        // Rebuilt from scratch on each call, so repeated syncs do not duplicate entries; movies
        // without a stream_icon are skipped.
        AppConstants.slideshowItems.clear();
        try {
            JSONArray movies = new JSONArray(getSharedPreferences("tvbrasil_json", 0).getString("json_movie", "[]"));
            for (int i = 0; i < movies.length(); i++) {
                String image = movies.getJSONObject(i).optString("stream_icon");
                if (!image.isEmpty()) AppConstants.slideshowItems.add(image);
            }
        } catch (JSONException e) {
            // On bad JSON the list keeps the images collected before the error.
            e.printStackTrace();
        }
        // Removing before posting leaves at most one queued slideshow runnable however often this
        // is called.
        slideshowHandler.removeCallbacks(slideshowRunnable);
        slideshowHandler.post(slideshowRunnable);
    }

    public void showSlide() {
        findViewById(R.id.layLoading_updating).setVisibility(View.VISIBLE);
        // slideshowIndex must be within slideshowItems, so the list must not be empty when a slide
        // is shown.
        ImageLoader.get().load((String) AppConstants.slideshowItems.get(AppConstants.slideshowIndex)).into(findViewById(R.id.home_background), new ResultCallback(this, 0));
    }

    public void updateLive() {
        new SyncTask(this, 0, new ResultCallback(this, 0)).execute();
    }

    public void updateMovies() {
        new SyncTask(this, 1, new MoviesResultCallback(this, 0)).execute();
    }

    public void updateSeries() {
        new SyncTask(this, 2, new ResultCallback(this, 1)).execute();
    }

    public void updateDateLabel(boolean isEmpty, String key, boolean failed) {
        HomeSections.showDate(this, key, isEmpty, failed);
        // A fresh movies date restarts the slideshow with the new movie images.
        if (key.equals("date_movies") && !isEmpty) startSlideshow();
    }
}
