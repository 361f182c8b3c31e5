/*
 * Robolectric tests walk the movie, series, playlist, filter and local-file screens from list to
 * details to player. They check the extras each start carries, the favourites and downloads the
 * details screen records, and the parental PIN on a playlist category. Panel catalogues come from
 * TestSupport after signedIn and synced, while playlist tests first run PlaylistTask on a
 * throwaway host activity and wait for that host to finish. Screens opened from another one are
 * taken with TestSupport.next, taps go through tap, which lays the list out first, and started
 * both asserts which screen was launched and pops its intent.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solrovex.player.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.EpisodeItem;
import app.model.FavoriteMovie;
import app.model.LiveChannelItem;
import config.AppConstants;
import q9.PlaylistTask;
import solrovex.player.activity.DetailsMovieActivity;
import solrovex.player.activity.DetailsSeriesActivity;
import solrovex.player.activity.FilterPlaylistActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.ui.LocalStorageActivity;
import u2.UserLoginAction;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    // Lays the list out and taps the row at the position (the row, or its clickable cell).
    private static void tap(RecyclerView list, int position) {
        // An exact 1000 x 4000 px layout binds the rows, so the holder lookup below does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (row.hasOnClickListeners() ? row : ((ViewGroup) row).getChildAt(0)).performClick();
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Pops the next started intent and fails the test when it targets a different screen; when
        // nothing was started, the null intent throws a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Signs in as "stream" at sync step 1 and waits until both movies are in and loading has
     * ended, so the first tap sees a settled list.
     */
    private static MovieActivity movies() throws Exception {
        TestSupport.signedIn("stream");
        TestSupport.synced(1);
        MovieActivity movies = Robolectric.buildActivity(MovieActivity.class).setup().get();
        waitFor(() -> movies.items.size() == 2 && !movies.isLoading);
        return movies;
    }

    // A playlist sign-in: the panel's M3U read into the catalogue.
    private static void playlist() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs the task against the panel's playlist.m3u; the test takes the host finishing as the
        // sign-in being complete.
        new PlaylistTask(host, false, TestSupport.panelUrl() + "playlist.m3u", new UserLoginAction(24, host, "Lista", false)).execute();
        waitFor(host::isFinishing);
    }

    @Test
    public void movieCategoriesFilterAndOpenDetails() throws Exception {
        MovieActivity movies = movies();
        assertEquals("Fuga no Deserto", ((FavoriteMovie) movies.items.get(0)).name);
        // Category 4 holds two movies, starting with id "103"; typing "vizi" then keeps only
        // "Vizinhos", whose id and name travel to the details screen as extras.
        tap(movies.categoryRecyclerView, 4);
        waitFor(() -> movies.items.size() == 2 && ((FavoriteMovie) movies.items.get(0)).id.equals("103") && !movies.isLoading);
        ((EditText) movies.findViewById(R.id.search_box)).setText("vizi");
        waitFor(() -> movies.items.size() == 1);
        tap(movies.recyclerView, 0);
        Intent details = started(movies, DetailsMovieActivity.class);
        assertEquals("104", details.getStringExtra("stream_id"));
        assertEquals("Vizinhos", details.getStringExtra("stream_name"));
    }

    @Test
    public void movieDetailsFavouritePlayTrailerInfoDownload() throws Exception {
        MovieActivity movies = movies();
        tap(movies.recyclerView, 0);
        DetailsMovieActivity details = TestSupport.next(movies);
        // movieDetails is set once the details load, so the buttons are used only after that.
        waitFor(() -> details.movieDetails != null);
        details.findViewById(R.id.btn_favourite).performClick();
        // The favourite button records the movie under "fav_movie" with its stream id.
        assertTrue(details.analyticsTracker.exists("fav_movie", "101"));
        details.findViewById(R.id.btn_play).performClick();
        Intent play = started(details, solrovex.player.activity.player.PlayerMovieActivity.class);
        assertEquals("101", play.getStringExtra("stream_id"));
        // Play passes the stream id and container; the trailer button passes the trailer id as
        // stream_id, and info shows the plot in a dialog.
        assertEquals("mp4", play.getStringExtra("container"));
        details.findViewById(R.id.iv_trailer).performClick();
        assertEquals("M7lc1UVf-VE", started(details, solrovex.player.activity.player.YouTubePlayerActivity.class).getStringExtra("stream_id"));
        details.findViewById(R.id.btn_info).performClick();
        assertEquals("Dois irmãos atravessam o deserto fugindo de uma quadrilha.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Download runs here only with the notification permission granted, and it then starts
        // DownloadService.
        shadowOf(details.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        details.findViewById(R.id.btn_download).performClick();
        waitFor(() -> shadowOf(details).peekNextStartedService() != null);
        assertEquals(solrovex.player.activity.DownloadService.class.getName(), shadowOf(details).getNextStartedService().getComponent().getClassName());
        // A second download click while one is running shows a toast rather than starting another
        // service.
        details.findViewById(R.id.btn_download).performClick();
        assertEquals("Download em andamento", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesSeasonsAndEpisodePlays() throws Exception {
        TestSupport.signedIn("stream");
        TestSupport.synced(2);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // Sync step 2 yields one series, and its details list 2 episodes.
        waitFor(() -> series.items.size() == 1 && !series.isLoading);
        tap(series.recyclerView, 0);
        DetailsSeriesActivity details = TestSupport.next(series);
        waitFor(() -> details.episodes.size() == 2);
        // Tapping season row 1 selects season "2", and tapping episode 1 starts the episode player
        // with AppConstants holding the list and index 1.
        tap(details.findViewById(R.id.details_list), 1);
        assertEquals("2", details.selectedSeasonId);
        tap(details.findViewById(R.id.details_episodes), 1);
        started(details, solrovex.player.activity.player.PlayerEpisodesActivity.class);
        assertEquals(1, AppConstants.episodeIndex);
        assertTrue(((EpisodeItem) AppConstants.episodes.get(1)).url.endsWith("series/demo/demo123/3004.mkv"));
    }

    @Test
    public void seriesSearchOpensResult() throws Exception {
        TestSupport.signedIn("stream");
        TestSupport.synced(2);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        series.findViewById(R.id.btn_search).performClick();
        SearchActivity search = TestSupport.next(series);
        ((TextView) search.findViewById(R.id.search_box)).setText("rios");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> search.recyclerView.getVisibility() == View.VISIBLE && search.recyclerView.getAdapter() != null);
        tap(search.recyclerView, 0);
        assertEquals("202", started(search, DetailsSeriesActivity.class).getStringExtra("series_id"));
    }

    @Test
    public void searchWithoutResultShowsEmptyView() throws Exception {
        MovieActivity movies = movies();
        movies.findViewById(R.id.btn_search).performClick();
        SearchActivity search = TestSupport.next(movies);
        ((TextView) search.findViewById(R.id.search_box)).setText("nenhum filme");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("Nada encontrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlistChannelAndMovieTapsPlayThatItem() throws Exception {
        // The playlist gives 4 live channels and 2 movies.
        playlist();
        PlaylistLiveTvActivity live = Robolectric.buildActivity(PlaylistLiveTvActivity.class).setup().get();
        waitFor(() -> live.items.size() == 4 && !live.isLoading);
        tap(live.recyclerView, 2);
        started(live, solrovex.player.activity.player.PlayerLiveActivity.class);
        // Tapping channel 2 publishes the live list with index 2, holding the same item the screen
        // shows.
        assertEquals(2, AppConstants.currentChannelIndex);
        assertEquals(live.items.get(2), AppConstants.liveChannels.get(2));
        PlaylistMovieActivity movies = Robolectric.buildActivity(PlaylistMovieActivity.class).setup().get();
        waitFor(() -> movies.items.size() == 2 && !movies.isLoading);
        tap(movies.recyclerView, 1);
        // Playlist movies play their URL directly, so row 1 opens the single-URL player on the
        // 102.mkv file; search results do the same.
        assertTrue(started(movies, solrovex.player.activity.player.PlayerSingleURLActivity.class).getStringExtra("channel_url").endsWith("movie/demo/demo123/102.mkv"));
        movies.findViewById(R.id.btn_search).performClick();
        SearchActivity search = TestSupport.next(movies);
        ((TextView) search.findViewById(R.id.search_box)).setText("o");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> search.recyclerView.getVisibility() == View.VISIBLE && search.recyclerView.getAdapter() != null);
        tap(search.recyclerView, 1);
        assertTrue(started(search, solrovex.player.activity.player.PlayerSingleURLActivity.class).getStringExtra("channel_url").endsWith("102.mkv"));
    }

    @Test
    public void filterPlaylistReturnsPickedChannel() throws Exception {
        playlist();
        FilterPlaylistActivity filter = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        waitFor(() -> filter.items.size() == 4 && !filter.isLoading);
        // Tapping channel 1 finishes with RESULT_OK and its stream id "2".
        tap(filter.recyclerView, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertEquals("2", shadowOf(filter).getResultIntent().getStringExtra("stream_id"));
    }

    // Opens the protected category ("Adultos XXX") and answers the PIN prompt.
    private static void pin(FilterPlaylistActivity filter, String pin) {
        tap(filter.categoryRecyclerView, 1);
        // Waits for a dialog whose view is an EditText, so the PIN prompt is answered rather than
        // any earlier dialog.
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof EditText);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(prompt).getView()).setText(pin);
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the positive button before the test checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
        // Clears Robolectric's dialog record, so the next call waits for a fresh prompt instead of
        // matching this one.
        ShadowAlertDialog.reset();
    }

    @Test
    public void protectedCategoryNeedsTheParentalPin() throws Exception {
        playlist();
        FilterPlaylistActivity filter = Robolectric.buildActivity(FilterPlaylistActivity.class).setup().get();
        waitFor(() -> filter.items.size() == 4 && !filter.isLoading);
        pin(filter, "1234");
        // A wrong PIN shows "PIN incorreto" and leaves the category empty; "0000" opens it with
        // one channel, stream "5".
        assertEquals("PIN incorreto", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.items.isEmpty());
        pin(filter, "0000");
        waitFor(() -> filter.items.size() == 1 && !filter.isLoading);
        assertEquals("5", ((LiveChannelItem) filter.items.get(0)).streamId);
    }

    @Test
    public void localFileTapPlaysIt() throws Exception {
        // An empty file in the app's external movies folder is enough for the local screen to list
        // it; tapping it passes the file name as the title and the absolute path as the URL.
        File video = new File(TestSupport.context().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "ferias.mp4");
        video.createNewFile();
        LocalStorageActivity local = Robolectric.buildActivity(LocalStorageActivity.class).setup().get();
        tap(local.findViewById(R.id.grid), 0);
        Intent play = started(local, solrovex.player.activity.player.PlayerLocalActivity.class);
        assertEquals("ferias.mp4", play.getStringExtra("channel_title"));
        assertEquals(video.getAbsolutePath(), play.getStringExtra("channel_url"));
    }
}
