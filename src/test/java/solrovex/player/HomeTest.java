/*
 * Robolectric tests of the homes the launcher opens for a saved login. For each row of login type
 * and theme, they check which home opens and that its three sections sync and show their date and
 * item count. They also check that a long press re-syncs a section, that a refused sync clears the
 * date and shows the panel's message, that every tile opens its screen, and that sign-out wipes
 * the account, catalogue and favourites. Each test seeds the "streambox_sph" preferences through
 * `TestSupport`, starts `LauncherActivity`, advances the paused main looper's clock, and polls
 * background work with `waitFor`.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solrovex.player.TestSupport.context;
import static solrovex.player.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppConstants;
import database.AnalyticsTracker;
import session.SessionStore;
import solrovex.player.activity.CategoriesActivity;
import solrovex.player.activity.DownloadActivity;
import solrovex.player.activity.LauncherActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.NetworkSpeedActivity;
import solrovex.player.activity.NotificationsActivity;
import solrovex.player.activity.PlaylistLiveTvActivity;
import solrovex.player.activity.PlaylistMovieActivity;
import solrovex.player.activity.RadioActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.catchup.CatchUpActivity;
import solrovex.player.activity.epg.EPGOneActivity;
import solrovex.player.activity.epg.EPGTwoActivity;
import solrovex.player.activity.setting.SettingFormatActivity;
import solrovex.player.activity.setting.SettingMultiScreenActivity;
import solrovex.player.activity.setting.SettingTimeFormatActivity;
import solrovex.player.activity.ui.BlackPantherActivity;
import solrovex.player.activity.ui.ChristmasUIActivity;
import solrovex.player.activity.ui.MovieUIActivity;
import solrovex.player.activity.ui.OneUIActivity;
import solrovex.player.activity.ui.PlaylistActivity;
import solrovex.player.activity.ui.VUIActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // login type, theme pref, the home they lead to
    private static final Object[][] THEMES = {{"stream", "movie_ui", MovieUIActivity.class}, {"one_ui", "", OneUIActivity.class},
            {"stream", "black_panther", BlackPantherActivity.class}, {"stream", "vui", VUIActivity.class}, {"stream", "christmas", ChristmasUIActivity.class}};
    /**
     * `KEYS`, `TILES` and `LABELS` are parallel arrays: index 0 is live TV, 1 is movies and 2 is
     * series, sharing the stored date key, the long-pressed tile and the date label.
     */
    private static final String[] KEYS = {"date_tv", "date_movies", "date_series"};
    private static final int[] TILES = {R.id.home_live, R.id.home_movies, R.id.home_series};
    private static final int[] LABELS = {R.id.date_tv, R.id.date_movies, R.id.date_series};

    /**
     * The same preferences file that `AppUtils.launch` reads for "islogged", "login_type" and
     * "theme".
     */
    private static SharedPreferences prefs() {
        return context().getSharedPreferences("streambox_sph", 0);
    }

    /**
     * Preferences that hold the synced catalogue JSON, such as "json_live", which sign-out is
     * expected to remove.
     */
    private static SharedPreferences catalogue() {
        return context().getSharedPreferences("tvbrasil_json", 0);
    }

    // Signed in with the theme, the catalogue stored and dated, so the home opens without syncing.
    private static void signedInSynced(Object[] theme) throws Exception {
        TestSupport.signedIn((String) theme[0]);
        prefs().edit().putString("theme", (String) theme[1]).putString("date_tv", "01/01/2020 10:00")
                .putString("date_movies", "02/01/2020 10:00").putString("date_series", "03/01/2020 10:00").commit();
        // Sections 0 to 2 match the order of `KEYS`.
        for (int section = 0; section < 3; section++) {
            TestSupport.synced(section);
        }
    }

    // From the launcher to the home the saved login leads to; posted loads run.
    private static Activity fromStart() throws Exception {
        // `setup()` drives the launcher through create, start and resume before the clock is
        // advanced.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Two seconds on the virtual clock lets the launcher's delayed routing run, as
        // `LauncherTest` also relies on.
        idle(2);
        Activity home = TestSupport.next(launcher);
        idle(1);
        return home;
    }

    private static void idle(int seconds) {
        // Runs every main-looper task that falls due within the given span of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static Class<?> opened(Activity from) {
        // Pending click work must run first, or the started intent is not queued yet.
        shadowOf(Looper.getMainLooper()).idle();
        // `getNextStartedActivity` removes the intent it returns, so successive calls see
        // successive launches.
        return className(shadowOf(from).getNextStartedActivity());
    }

    private static Class<?> className(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure.
            throw new AssertionError(e);
        }
    }

    private static void assertLoadingGone(Activity home) {
        // The list joins loading views from every theme; an id missing from a home's layout counts
        // as gone.
        for (int id : new int[]{R.id.bar_live, R.id.bar_movies, R.id.bar_series, R.id.progress_live_tv, R.id.progress_live_tv_message, R.id.imgView_preloader_e, R.id.progress_live_categories,
                R.id.progress_movies_others, R.id.progress_live_series, R.id.layLoadingFeatures, R.id.layLoadingProgress, R.id.layLoadingAni, R.id.tvLoadingPercentage,
                R.id.layLoadingMoviesFeatures, R.id.layLoadingSeriesFeatures}) {
            View view = home.findViewById(id);
            assertTrue(view == null || view.getVisibility() == View.GONE);
        }
    }

    private static AlertDialog dialog() {
        // The latest dialog shown by any activity in the test, not only the current home.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void eachThemeSyncsItsSectionsFromTheStart() throws Exception {
        for (Object[] theme : THEMES) {
            // Both files are cleared for each theme so no date or catalogue is left over, forcing
            // all three sections to sync at start.
            prefs().edit().clear().commit();
            catalogue().edit().clear().commit();
            TestSupport.signedIn((String) theme[0]);
            prefs().edit().putString("theme", (String) theme[1]).commit();
            Activity home = fromStart();
            assertEquals(theme[2], home.getClass());
            SessionStore store = new SessionStore(home);
            // Each stored date is empty until its section's sync succeeds.
            waitFor(() -> !store.getDate("date_tv").isEmpty() && !store.getDate("date_movies").isEmpty() && !store.getDate("date_series").isEmpty());
            // Three more seconds let the labels and bars finish updating before they are read.
            idle(3);
            // The label joins the stored date with the section's count: 6 live items, 4 movies and
            // 2 series.
            assertEquals("Atualizado em " + store.getDate("date_tv") + " · 6 itens", text(home, R.id.date_tv));
            assertEquals("Atualizado em " + store.getDate("date_movies") + " · 4 itens", text(home, R.id.date_movies));
            assertEquals("Atualizado em " + store.getDate("date_series") + " · 2 itens", text(home, R.id.date_series));
            assertTrue(catalogue().getString("json_live", "").contains("Canal Notícias"));
            // The bars ran to the end and went away with the loading texts.
            assertLoadingGone(home);
            home.finish();
        }
    }

    @Test
    public void syncThePanelRefusesClearsTheDateAndShowsItsMessage() throws Exception {
        // Each theme with bars: the sections fail, and their bars and loading views go away.
        for (int t = 0; t < 4; t++) {
            TestSupport.signedIn((String) THEMES[t][0]);
            // The wrong password makes the panel refuse. Only "date_tv" is preset, so movies and
            // series still sync at start.
            prefs().edit().putString("theme", (String) THEMES[t][1]).putString("password", "errada").putString("date_tv", "01/01/2020 10:00").commit();
            Activity home = fromStart();
            // Live TV has a date, so only its re-sync (the long-press offer's "yes") syncs it.
            assertTrue(home.findViewById(R.id.home_live).performLongClick());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(() -> text(home, R.id.date_series).equals("Falha na sincronização") && text(home, R.id.date_tv).equals("Falha na sincronização"));
            assertEquals("Falha na sincronização", text(home, R.id.date_movies));
            // The failed re-sync also empties the stored live TV date.
            assertEquals("", new SessionStore(home).getDate("date_tv"));
            assertEquals("Usuário ou senha inválidos", ShadowToast.getTextOfLatestToast());
            assertLoadingGone(home);
            // The refused re-login leaves the saved account as it was.
            assertEquals("demo", prefs().getString("username", ""));
            assertEquals(TestSupport.panelUrl(), prefs().getString("server_url", ""));
            home.finish();
        }
    }

    @Test
    public void longPressOnASectionOffersItsDateAndResyncsIt() throws Exception {
        for (Object[] theme : THEMES) {
            signedInSynced(theme);
            Activity home = fromStart();
            SessionStore store = new SessionStore(home);
            for (int i = 0; i < 3; i++) {
                // The date before the long press, compared below to detect the re-sync.
                String before = store.getDate(KEYS[i]);
                assertTrue(home.findViewById(TILES[i]).performLongClick());
                // The offer quotes the stored date exactly, in the pattern "Última atualização:
                // <date>. Atualizar agora?".
                assertEquals("Última atualização: " + before + ". Atualizar agora?", shadowOf(dialog()).getMessage().toString());
                dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                int section = i;
                // Waits for a new date and for the label to show it, since storing the date and
                // updating the label are separate steps.
                waitFor(() -> !store.getDate(KEYS[section]).equals(before) && text(home, LABELS[section]).contains(store.getDate(KEYS[section])));
                assertFalse(store.getDate(KEYS[i]).isEmpty());
            }
            // Lets the last section's bar and label updates finish before the home is closed.
            idle(3);
            home.finish();
        }
    }

    @Test
    public void movieUiBackgroundShowsTheMoviesImagesInTurnAndTakesTheirColour() throws Exception {
        // Row 0 is the stream login with the "movie_ui" theme.
        signedInSynced(THEMES[0]);
        MovieUIActivity home = (MovieUIActivity) fromStart();
        ImageView background = home.findViewById(R.id.home_background);
        View panel = home.findViewById(R.id.home_panel);
        // Waits for both the decoded image and the colour taken from it.
        waitFor(() -> background.getDrawable() instanceof BitmapDrawable && panel.getBackground() instanceof ColorDrawable);
        // One slideshow entry for each of the 4 movies in the synced catalogue.
        assertEquals(4, AppConstants.slideshowItems.size());
        String shown = (String) AppConstants.slideshowItems.get(AppConstants.slideshowIndex);
        // The panel stand-in draws each image in one colour taken from its path.
        int colour = shown.substring(shown.indexOf("/img/")).hashCode() & 0xFFFFFF;
        assertEquals(colour | 0x99000000, ((ColorDrawable) panel.getBackground()).getColor());
        assertEquals(View.GONE, home.findViewById(R.id.layLoading_updating).getVisibility());
        int index = AppConstants.slideshowIndex;
        // Twenty virtual seconds should advance the slideshow by exactly one; index 3 wraps to 0.
        idle(20);
        assertEquals((index + 1) % 4, AppConstants.slideshowIndex);
    }

    @Test
    public void playlistHomeOpensLiveMoviesMultiScreenAndAsksBeforeLeaving() throws Exception {
        // A playlist login with no theme, which `homeOf` maps to `PlaylistActivity`.
        TestSupport.signedIn("playlist");
        Activity home = fromStart();
        assertEquals(PlaylistActivity.class, home.getClass());
        home.findViewById(R.id.playlist_live).performClick();
        assertEquals(PlaylistLiveTvActivity.class, opened(home));
        home.findViewById(R.id.playlist_movies).performClick();
        assertEquals(PlaylistMovieActivity.class, opened(home));
        home.findViewById(R.id.playlist_multiscreen).performClick();
        assertEquals(MultipleScreenActivity.class, opened(home));
        home.findViewById(R.id.playlist_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deseja sair?", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void everyThemeOpensEverySection() throws Exception {
        // `buttons` and `screens` are parallel arrays of 16 entries: each click must start the
        // screen at the same index.
        int[] buttons = {R.id.home_live, R.id.home_movies, R.id.home_series, R.id.home_search, R.id.home_radio, R.id.home_epg, R.id.home_epg_now, R.id.home_categories, R.id.home_catchup, R.id.home_multiscreen,
                R.id.home_downloads, R.id.home_notifications, R.id.home_speedtest, R.id.home_setting_format, R.id.home_setting_multiscreen, R.id.home_setting_time};
        Class<?>[] screens = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, SearchActivity.class, RadioActivity.class, EPGOneActivity.class, EPGTwoActivity.class, CategoriesActivity.class,
                CatchUpActivity.class, MultipleScreenActivity.class, DownloadActivity.class, NotificationsActivity.class, NetworkSpeedActivity.class,
                SettingFormatActivity.class, SettingMultiScreenActivity.class, SettingTimeFormatActivity.class};
        for (Object[] theme : THEMES) {
            signedInSynced(theme);
            Activity home = fromStart();
            for (int i = 0; i < buttons.length; i++) {
                home.findViewById(buttons[i]).performClick();
                assertEquals(screens[i], opened(home));
            }
            // Back asks before leaving on the homes that pose that question.
            if (home instanceof MovieUIActivity || home instanceof ChristmasUIActivity) {
                home.onBackPressed();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("Deseja sair?", shadowOf(dialog()).getMessage().toString());
            }
            home.finish();
        }
    }

    @Test
    public void homeSignsTheAccountInAgainAndSignOutClearsIt() throws Exception {
        for (Object[] theme : THEMES) {
            signedInSynced(theme);
            // With "exp_date" removed, the home's fresh sign-in is the only thing that can write
            // it back.
            prefs().edit().remove("exp_date").commit();
            // An empty favourite row, which sign-out must delete along with everything else.
            new AnalyticsTracker(context()).database.insert("fav_live", null, new ContentValues());
            Activity home = fromStart();
            // Every home except the Christmas one is expected to sign in again and restore
            // "exp_date" to the panel's value.
            if (!(home instanceof ChristmasUIActivity)) {
                waitFor(() -> prefs().getString("exp_date", "").equals("1893456000"));
            }
            home.findViewById(R.id.home_sign_out).performClick();
            assertEquals("Encerrar a sessão?", shadowOf(dialog()).getMessage().toString());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Sign-out clears the login flag, the user name, the catalogue JSON and the favourites
            // table.
            assertFalse(prefs().getBoolean("islogged", true));
            assertEquals("", prefs().getString("username", ""));
            assertFalse(catalogue().contains("json_live"));
            assertEquals(0, new AnalyticsTracker(context()).database.rawQuery("SELECT * FROM fav_live", null).getCount());
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SignInDeviceActivity.class, className(next));
            // The sign-in screen is opened with an empty "from" extra, and the home finishes.
            assertEquals("", next.getStringExtra("from"));
            assertTrue(home.isFinishing());
        }
    }
}
