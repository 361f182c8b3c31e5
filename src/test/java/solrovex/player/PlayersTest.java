/*
 * Robolectric tests run each player screen against panel streams and device files. They check
 * playback state, the controls, saved resume positions, channel and episode switching, retries
 * after errors and the trial countdown. Players read their input either from intent extras built
 * by open or from the shared AppConstants channel and episode lists, which liveChannels and the
 * episodes test fill. until advances the main looper in 100 ms steps while real time passes, so
 * both posted UI work and playback get to run. open returns the controller for tests that pause or
 * destroy a screen, and start returns the activity for the rest.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.EpisodeItem;
import app.model.LiveChannelItem;
import config.AppConstants;
import database.AnalyticsTracker;
import engine.StandInPlayer;
import overlay.YouTubeOverlay;
import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.player.PlayerDownloadActivity;
import solrovex.player.activity.player.PlayerEpisodesActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerLocalActivity;
import solrovex.player.activity.player.PlayerMovieActivity;
import solrovex.player.activity.player.PlayerScreen;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import solrovex.player.activity.player.YouTubePlayerActivity;
import youtube.PlayerState;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    // Lets the clock run, 100 ms at a time, until the condition holds (10 s of real time at most).
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, so a condition that never holds fails
        // with "timed out" after about 10 s, however far the looper clock has moved.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round moves the main looper clock 100 ms, running posted callbacks and delayed
            // messages that fall due by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives work on other threads time to post back to the main
            // thread.
            Thread.sleep(5);
        }
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> screen, String... extras) {
        Intent intent = new Intent(TestSupport.context(), screen);
        // Extras come as key and value pairs in order; an odd count throws
        // ArrayIndexOutOfBoundsException on the missing value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        return open(screen, extras).get();
    }

    // A file of the device that plays without end (a file states no duration).
    private static String file() throws Exception {
        // Every call rewrites the same filme.mp4 in the app's files folder, so two calls return
        // the same path.
        File file = new File(TestSupport.context().getFilesDir(), "filme.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1880]);
        }
        return file.getPath();
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.player_title)).getText().toString();
    }

    private static String stream(String path) throws Exception {
        return TestSupport.panelUrl() + path;
    }

    /**
     * Each id becomes a channel named "Canal " plus the id, with a live .ts URL on the panel. The
     * list and index go into AppConstants, where PlayerLiveActivity reads them, and the index is
     * reset to 0 so a previous test's value does not carry over.
     */
    private static void liveChannels(String... ids) throws Exception {
        ArrayList<LiveChannelItem> channels = new ArrayList<>();
        for (String id : ids) {
            channels.add(new LiveChannelItem(id, "Canal " + id, "", "1", stream("live/demo/demo123/" + id + ".ts")));
        }
        AppConstants.liveChannels = channels;
        AppConstants.currentChannelIndex = 0;
    }

    private static View row(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rv_episode_list);
        // Measuring with spec 0 leaves the size unspecified; layout at 1000 x 2000 px then creates
        // the visible rows. getChildAt counts laid-out children from the top, which matches the
        // adapter position only while the list is unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static int icon(ImageView view) {
        // Returns the drawable resource id Robolectric recorded when the image was set, so icons
        // can be compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void livePlayerPlaysPausesKeepsFavouritesAndSwitchesChannels() throws Exception {
        TestSupport.signedIn("one_ui");
        liveChannels("1", "2");
        PlayerLiveActivity live = start(PlayerLiveActivity.class);
        until(() -> PlayerLiveActivity.player.isPlaying());
        // The title is the 1-based channel number, a dot and the name: index 0 "Canal 1" gives "1.
        // Canal 1".
        assertEquals("1. Canal 1", title(live));
        assertEquals(View.GONE, live.loadingView.getVisibility());

        // Pausing swaps the button to the play icon.
        live.playPauseButton.performClick();
        assertFalse(PlayerLiveActivity.player.isPlaying());
        assertEquals(R.drawable.ic_play_button, icon(live.playPauseButton));

        live.favoriteButton.performClick();
        // The favourite button toggles: the first click adds "fav_live" entry "1" with a toast,
        // and the second removes it.
        assertTrue(new AnalyticsTracker(live).containsItem("fav_live", "1"));
        assertEquals("Adicionado aos favoritos", ShadowToast.getTextOfLatestToast());
        live.favoriteButton.performClick();
        assertFalse(new AnalyticsTracker(live).containsItem("fav_live", "1"));

        live.findViewById(R.id.btn_channels).performClick();
        // Row 1 of the channel dialog switches playback and moves AppConstants.currentChannelIndex
        // to 1, so the title becomes "2. Canal 2".
        row(ShadowDialog.getLatestDialog(), 1).performClick();
        until(() -> PlayerLiveActivity.player.isPlaying());
        assertEquals(1, AppConstants.currentChannelIndex);
        assertEquals("2. Canal 2", title(live));

        live.findViewById(R.id.btn_tracks).performClick();
        // The tracks dialog lists the stream's track types, the first being "video/mp2t" for the
        // .ts stream; the stream has no subtitles, so that button only shows a toast.
        assertEquals("video/mp2t", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
        live.findViewById(R.id.btn_subtitles).performClick();
        assertEquals(live.getString(R.string.no_subtitles), ShadowToast.getTextOfLatestToast());
        // Each press moves to the next resize mode; from the starting mode, three presses give 3,
        // 4 and then 0.
        for (int mode : new int[]{3, 4, 0}) {
            live.resizeButton.performClick();
            assertEquals(mode, live.playerView.getResizeMode());
        }

        // The panels hide after 5 s; the expand button brings them back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, live.topPanel.getVisibility());
        live.expandButton.performClick();
        assertEquals(View.VISIBLE, live.bottomPanel.getVisibility());
    }

    @Test
    public void livePlayerHandsItsChannelToTheMultiScreen() throws Exception {
        TestSupport.signedIn("one_ui");
        liveChannels("1", "3");
        // Index 1 makes channel "3" current, the one the multi-screen must receive; the live
        // player finishes after handing it over.
        AppConstants.currentChannelIndex = 1;
        PlayerLiveActivity live = start(PlayerLiveActivity.class);
        live.findViewById(R.id.btn_multi).performClick();
        Intent handOff = shadowOf(live).getNextStartedActivity();
        assertEquals(MultipleScreenActivity.class.getName(), handOff.getComponent().getClassName());
        assertTrue(handOff.getBooleanExtra("is_player", false));
        assertEquals("3", handOff.getStringExtra("stream_id"));
        assertTrue(live.isFinishing());

        live = start(PlayerLiveActivity.class);
        live.findViewById(R.id.btn_layouts).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The layouts picker's view is a RecyclerView; child 2 plus the positive button asks for 4
        // screens with the same stream and dismisses the picker.
        RecyclerView layouts = (RecyclerView) ((ShadowAlertDialog) shadowOf(picker)).getView();
        layouts.measure(0, 0);
        layouts.layout(0, 0, 1000, 2000);
        layouts.getChildAt(2).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        handOff = shadowOf(live).getNextStartedActivity();
        assertEquals(4, handOff.getIntExtra("screens", 0));
        assertEquals("3", handOff.getStringExtra("stream_id"));
        assertFalse(picker.isShowing());
    }

    @Test
    public void moviePlayerResumesWhereItWasLeftAndForgetsItAtTheEnd() throws Exception {
        TestSupport.signedIn("one_ui");
        String[] extras = {"stream_id", "101", "movie_name", "Filme", "container", "mp4", "stream_rating", "7", "stream_icon", ""};
        ActivityController<PlayerMovieActivity> first = open(PlayerMovieActivity.class, extras);
        assertEquals("Filme", title(first.get()));
        // Waits for at least 1000 ms of playback so there is a position to save; pause, stop and
        // destroy then store it under "movie_seek" for id "101" and the title.
        until(() -> PlayerMovieActivity.player.getCurrentPosition() >= 1000);
        first.pause().stop().destroy();
        long left = new AnalyticsTracker(TestSupport.context()).getSeekPosition("movie_seek", "101", "Filme");
        assertTrue(left >= 1000);

        PlayerMovieActivity movie = start(PlayerMovieActivity.class, extras);
        until(() -> PlayerMovieActivity.player.isPlaying());
        // Reopening with the same extras resumes at the saved position or later.
        assertTrue(PlayerMovieActivity.player.getCurrentPosition() >= left);
        assertEquals(View.GONE, movie.loadingView.getVisibility());
        // Once playback reaches state 4, the saved position reads 0.
        until(() -> PlayerMovieActivity.player.getPlaybackState() == 4);
        assertEquals(0, movie.database.getSeekPosition("movie_seek", "101", "Filme"));
    }

    @Test
    public void episodesPlayerResumesAdvancesAndPicks() throws Exception {
        TestSupport.signedIn("one_ui");
        ArrayList<EpisodeItem> episodes = new ArrayList<>();
        for (String id : new String[]{"3001", "3002"}) {
            episodes.add(new EpisodeItem(id, "Episódio " + id, "", "mp4", stream("series/demo/demo123/" + id + ".mp4")));
        }
        AppConstants.episodes = episodes;
        AppConstants.episodeIndex = 0;
        // Episode 3002 has 1500 ms saved before the screen opens.
        new AnalyticsTracker(TestSupport.context()).saveSeekPosition("epi_seek", "3002", "Episódio 3002", 1500);
        ActivityController<PlayerEpisodesActivity> screen = open(PlayerEpisodesActivity.class);
        PlayerEpisodesActivity player = screen.get();
        // The test expects the player to end up on index 1, episode 3002, playing from that saved
        // position.
        until(() -> AppConstants.episodeIndex == 1 && PlayerEpisodesActivity.player.isPlaying());
        assertEquals("Episódio 3002", title(player));
        assertTrue(PlayerEpisodesActivity.player.getCurrentPosition() >= 1500);
        until(() -> PlayerEpisodesActivity.player.getPlaybackState() == 4);
        // At state 4 the episode's saved position is cleared and the episodes button is hidden.
        assertEquals(0, player.database.getSeekPosition("epi_seek", "3002", "Episódio 3002"));
        assertEquals(View.GONE, player.episodesButton.getVisibility());

        // Hiding and showing the controls brings the button back, so earlier episodes stay at hand.
        player.playerView.performClick();
        player.playerView.performClick();
        player.episodesButton.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 0 of the episodes dialog switches back to episode 3001 and index 0.
        row(picker, 0).performClick();
        until(() -> PlayerEpisodesActivity.player.isPlaying());
        assertEquals(0, AppConstants.episodeIndex);
        assertEquals("Episódio 3001", title(player));
        picker.findViewById(R.id.txtDialogClose).performClick();
        assertFalse(picker.isShowing());
        // Half a second of play lets the position advance, so pausing the screen saves a non-zero
        // position for 3001.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.pause();
        assertTrue(player.database.getSeekPosition("epi_seek", "3001", "Episódio 3001") > 0);
    }

    @Test
    public void trailerPlaysAndItsButtonPausesIt() {
        YouTubePlayerActivity trailer = start(YouTubePlayerActivity.class, "stream_id", "M7lc1UVf-VE");
        // Runs the posted work that loads the video before the player fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("M7lc1UVf-VE", trailer.playerView.player.videoId);
        // Finds the overlay among the player's listeners; its playerState follows playback, and
        // the play/pause button toggles it between PLAYING and PAUSED, showing the play icon while
        // paused.
        YouTubeOverlay overlay = (YouTubeOverlay) trailer.playerView.player.listeners.stream().filter(l -> l instanceof YouTubeOverlay).findFirst().get();
        assertEquals(PlayerState.PLAYING, overlay.playerState);
        ImageView button = trailer.findViewById(R.id.btnPlayPause);
        button.performClick();
        assertEquals(PlayerState.PAUSED, overlay.playerState);
        assertEquals(R.drawable.ic_play_button, icon(button));
        button.performClick();
        assertEquals(PlayerState.PLAYING, overlay.playerState);
    }

    @Test
    public void urlFileAndDownloadPlayersPlayWhatTheyAreGiven() throws Exception {
        TestSupport.signedIn("single_stream");
        // The three screens share PlayerScreen, so one loop checks each: the single-URL player
        // gets a panel .ts stream, and the local and download players get a device file, each with
        // its own title.
        List<Class<? extends PlayerScreen>> screens = List.of(PlayerSingleURLActivity.class, PlayerLocalActivity.class, PlayerDownloadActivity.class);
        String[] urls = {stream("live/demo/demo123/2.ts"), file(), file()};
        for (int i = 0; i < urls.length; i++) {
            PlayerScreen screen = start(screens.get(i), "channel_title", "Título " + i, "channel_url", urls[i]);
            until(() -> screen.engine.isPlaying());
            assertEquals("Título " + i, title(screen));
            assertEquals(View.GONE, screen.loadingView.getVisibility());
        }
    }

    @Test
    public void failedStreamsRetryFourTimesThenStop() throws Exception {
        TestSupport.signedIn("one_ui");
        PlayerSingleURLActivity single = start(PlayerSingleURLActivity.class, "channel_title", "X", "channel_url", stream("live/demo/demo123/999.ts"));
        // The panel answers id 999 with an HTTP error. The player shows the error, then retry
        // toasts 2/5 to 5/5, five toasts in all, and stops in state 1 with the loading view
        // hidden.
        until(() -> ShadowToast.showedToast("Erro no player: ERROR_CODE_IO_BAD_HTTP_STATUS"));
        for (int n = 2; n <= 5; n++) {
            assertTrue(ShadowToast.showedToast("Tentando novamente " + n + "/5 "));
        }
        assertEquals(5, ShadowToast.shownToastCount());
        assertEquals(1, PlayerSingleURLActivity.player.getPlaybackState());
        assertEquals(View.GONE, single.loadingView.getVisibility());

        liveChannels("999");
        PlayerLiveActivity live = start(PlayerLiveActivity.class);
        // The live player shows its error layout instead of the controls.
        until(() -> live.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, live.controlsLayout.getVisibility());

        // A local file gets no retry.
        ShadowToast.reset();
        start(PlayerLocalActivity.class, "channel_title", "X", "channel_url", "/nada/filme.mp4");
        until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Erro no player: ERROR_CODE_IO_FILE_NOT_FOUND", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trialAccountGetsTheCountdownDialogAndAFullOneDoesNot() throws Exception {
        TestSupport.signedIn("one_ui");
        PlayerSingleURLActivity full = start(PlayerSingleURLActivity.class, "channel_title", "X", "channel_url", file());
        until(() -> PlayerSingleURLActivity.player.isPlaying());
        // Six minutes of looper time pass with a full account: no countdown timer is set, no
        // dialog appears, and playback goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        assertNull(full.countdownTimer);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(PlayerSingleURLActivity.player.isPlaying());

        // The login of maria, a trial account, as the sign-in saves it.
        TestSupport.context().getSharedPreferences("streambox_sph", 0).edit().putString("username", "maria").putString("password", "senha456").putString("is_trial", "1").commit();
        PlayerSingleURLActivity trial = start(PlayerSingleURLActivity.class, "channel_title", "X", "channel_url", file());
        until(() -> PlayerSingleURLActivity.player.isPlaying());
        // After the same six minutes, the trial account gets the trial_over_text dialog with
        // playback paused, and its positive button finishes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(trial.getString(R.string.trial_over_text), ((ShadowAlertDialog) shadowOf(dialog)).getMessage().toString());
        assertFalse(PlayerSingleURLActivity.player.isPlaying());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trial.isFinishing());
    }
}
