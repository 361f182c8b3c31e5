/*
 * Robolectric tests drive the live TV, search, multi-screen, radio, guide, catch-up and category
 * screens through taps and typed text. They then check the intents those screens start, the
 * dialogs they show, and the shared AppConstants channel list and index. Each test begins signed
 * in and synced by signIn and opens screens through open, which builds, creates and resumes the
 * activity. Tests wait on TestSupport.waitFor for asynchronous loads before acting. Taps go
 * through tap, which first lays the list out so its rows exist, and started pops the next intent a
 * screen launched, so each check sees only starts made since the previous one.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.model.LiveChannelItem;
import config.AppConstants;
import solrovex.player.activity.CategoriesActivity;
import solrovex.player.activity.FilterActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.RadioActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.catchup.CatchUpActivity;
import solrovex.player.activity.catchup.CatchUpEpgActivity;
import solrovex.player.activity.catchup.CatchUpLiveActivity;
import solrovex.player.activity.epg.EPGOneActivity;
import solrovex.player.activity.epg.EPGTwoActivity;
import solrovex.player.activity.player.PlayerLiveActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /**
     * Runs before every test, so each one starts signed in as "stream" and after
     * TestSupport.synced(0).
     */
    @Before
    public void signIn() throws Exception {
        TestSupport.signedIn("stream");
        TestSupport.synced(0);
    }

    /**
     * Builds the activity named by the intent's component and passes the intent itself, so its
     * extras reach the screen; setup takes it through create, start and resume. The cast is
     * unchecked, so a caller expecting the wrong T gets a ClassCastException where the result is
     * used. This lets a test open exactly the intent another screen started.
     */
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /**
     * Opens a screen with a plain intent that carries no extras.
     */
    static <T extends Activity> T open(Class<T> screen) throws ClassNotFoundException {
        return open(new Intent(TestSupport.context(), screen));
    }

    /**
     * Measures the list exactly 1000 px wide and height tall, then lays it out at that size; a
     * RecyclerView binds view holders only during layout, so without this
     * findViewHolderForAdapterPosition returns null.
     */
    static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    // Lays the list out and taps the row at position.
    static void tap(RecyclerView list, int position) {
        // A 4000 px tall list leaves room to bind the rows the tests tap; a position that does not
        // fit would give a null holder and a NullPointerException.
        layout(list, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows that wrap their content in a cell_container take the click there, so the container
        // is clicked when present and the row itself otherwise.
        View cell = row.findViewById(R.id.cell_container);
        (cell != null ? cell : row).performClick();
        TestSupport.waitFor(() -> true);
    }

    /**
     * Pops the next started-activity intent from Robolectric's record, or returns null when none
     * was started; because the intent is removed, two calls in a row return different starts.
     */
    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Sets the search box text without pressing any button; the filtering tests expect the screen
     * to react to the text change alone.
     */
    static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.search_box)).setText(text);
    }

    @Test
    public void liveChannelPlaysAndProtectedOneAsksPin() throws Exception {
        LiveTvActivity live = open(LiveTvActivity.class);
        // The channel list loads asynchronously, so the test waits for all 4 channels and for the
        // last-page flag before reading the categories.
        TestSupport.waitFor(() -> live.items.size() == 4 && Boolean.TRUE.equals(live.isLastPage));
        // Six categories load, and the screen starts on the one at index 3.
        assertEquals(6, live.categories.size());
        assertEquals(3, live.selectedIndex);
        tap(live.recyclerView, 1);
        assertEquals(PlayerLiveActivity.class.getName(), started(live).getComponent().getClassName());
        // Starting the player hands it the whole visible list through AppConstants with the index
        // of the tapped row: tapping row 1 of 4 leaves 4 channels and index 1.
        assertEquals(4, AppConstants.liveChannels.size());
        assertEquals(1, AppConstants.currentChannelIndex);

        // Category 4 holds a single protected channel; tapping it starts nothing and shows a PIN
        // dialog instead, so started returns null.
        tap(live.categoryRecyclerView, 4);
        TestSupport.waitFor(() -> live.items.size() == 1);
        tap(live.recyclerView, 0);
        assertNull(started(live));
        AlertDialog pin = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(pin).getView()).setText("0000");
        pin.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(PlayerLiveActivity.class.getName(), started(live).getComponent().getClassName());
        assertEquals("Noite XXX", ((LiveChannelItem) AppConstants.liveChannels.get(AppConstants.currentChannelIndex)).name);
    }

    @Test
    public void searchFindsChannelsOfEveryCategoryAndPlaysOne() throws Exception {
        LiveTvActivity live = open(LiveTvActivity.class);
        // The search-all button starts SearchActivity, which open then builds from that very
        // intent.
        live.findViewById(R.id.live_search_all).performClick();
        SearchActivity search = open(started(live));
        type(search, "tv");
        search.findViewById(R.id.btn_search).performClick();
        // The adapter is set only once results arrive, so waiting for it means the rows exist; row
        // 1 of the "tv" results is "Gol TV", and picking it publishes that channel through
        // AppConstants.
        TestSupport.waitFor(() -> search.recyclerView.getAdapter() != null);
        tap(search.recyclerView, 1);
        assertEquals(PlayerLiveActivity.class.getName(), started(search).getComponent().getClassName());
        assertEquals("Gol TV", ((LiveChannelItem) AppConstants.liveChannels.get(AppConstants.currentChannelIndex)).name);
    }

    @Test
    public void typingFiltersChannelsAndEmptySearchBringsThemBack() throws Exception {
        LiveTvActivity live = open(LiveTvActivity.class);
        TestSupport.waitFor(() -> live.items.size() == 4);
        // Each typed query narrows the list already loaded: "gol" keeps 1, "zzz" keeps 0, and an
        // empty query restores all 4.
        type(live, "gol");
        TestSupport.waitFor(() -> live.adapter.getItemCount() == 1);
        assertEquals("Gol TV", ((LiveChannelItem) live.items.get(0)).name);
        type(live, "zzz");
        TestSupport.waitFor(() -> live.adapter.getItemCount() == 0);
        type(live, "");
        TestSupport.waitFor(() -> live.adapter.getItemCount() == 4);
    }

    @Test
    public void scrollingLoadsTheNextPageUntilOneComesBackEmpty() throws Exception {
        JSONArray channels = new JSONArray();
        for (int i = 1; i <= 35; i++) {
            channels.put(new JSONObject().put("stream_id", i).put("name", "Canal " + i).put("category_id", "1"));
        }
        // Writes 35 channels into the preferences the screen reads its live catalogue from, before
        // opening it, so paging runs over a known count.
        TestSupport.context().getSharedPreferences("tvbrasil_json", 0).edit().putString("json_live", channels.toString()).commit();
        LiveTvActivity live = open(LiveTvActivity.class);
        // At least 30 rows mean the first page is in before scrolling starts.
        TestSupport.waitFor(() -> live.items.size() >= 30);
        // The user scrolls to the end of what is there until no page is left.
        TestSupport.waitFor(() -> {
            // A 300 px viewport keeps the end of the list reachable, and laying out again each
            // round binds rows added by the previous load. The 5000 px scroll then reaches the
            // bottom and asks for the next page, until the screen flags the last one.
            layout(live.recyclerView, 300);
            live.recyclerView.scrollBy(0, 5000);
            return Boolean.TRUE.equals(live.isLastPage);
        });
        // All 35 channels end in the adapter and the page counter reads 3, so loading stopped once
        // a page came back with nothing; the empty view stays hidden because the list is not
        // empty.
        assertEquals(35, live.recyclerView.getAdapter().getItemCount());
        assertEquals(3, live.page);
        assertEquals(View.GONE, live.emptyView.getVisibility());
    }

    @Test
    public void slotPlaysStreamPickedOnFilterScreen() throws Exception {
        MultipleScreenActivity multi = open(MultipleScreenActivity.class);
        // Waits for the 6 channels before choosing a layout; screen_four creates four players.
        TestSupport.waitFor(() -> multi.channels.size() == 6);
        multi.findViewById(R.id.screen_four).performClick();
        assertEquals(4, multi.players.size());
        ((ViewGroup) multi.slots.getChildAt(1)).getChildAt(0).performClick();
        // Clicking a slot's first child starts the picker for a result with request code 2; open
        // builds FilterActivity from that intent.
        ShadowActivity.IntentForResult pick = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(2, pick.requestCode);
        FilterActivity filter = open(pick.intent);
        TestSupport.waitFor(() -> filter.items.size() == 4);
        filter.findViewById(R.id.filter_categories).performClick();
        // Item 5 of the categories dialog selects category index 5, which holds one channel; the
        // screen stays open until a row is tapped.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        TestSupport.waitFor(() -> filter.selectedIndex == 5 && filter.items.size() == 1);
        assertFalse(filter.isFinishing());
        tap(filter.recyclerView, 0);
        // Tapping a row finishes the filter with RESULT_OK and the channel's stream_id, here "6".
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        Intent result = shadowOf(filter).getResultIntent();
        assertEquals("6", result.getStringExtra("stream_id"));
        // Delivers the filter's result back to the multi-screen; the test expects player 2 to
        // start playing it while player 0 stays without media.
        shadowOf(multi).receiveResult(pick.intent, Activity.RESULT_OK, result);
        TestSupport.waitFor(() -> multi.players.get(2).isPlaying());
        assertFalse(multi.players.get(0).hasMedia());
    }

    @Test
    public void liveStreamFillsFirstSlotUnlessMultiScreenIsOff() throws Exception {
        // The live player's screens picker asks for two screens with its channel in the first.
        Intent fromPlayer = new Intent(TestSupport.context(), MultipleScreenActivity.class).putExtra("is_player", true).putExtra("stream_id", "3").putExtra("screens", 2);
        // With is_player set, the screen opens as many slots as "screens" asks for and plays
        // stream "3" in the first one.
        MultipleScreenActivity multi = open(fromPlayer);
        TestSupport.waitFor(() -> multi.slots.getChildCount() == 2);
        TestSupport.waitFor(() -> multi.players.get(0).isPlaying());

        // Turning "is_screen" off in the app's preferences makes the same intent finish the screen
        // at once.
        TestSupport.context().getSharedPreferences("streambox_sph", 0).edit().putBoolean("is_screen", false).commit();
        assertTrue(open(fromPlayer).isFinishing());
    }

    @Test
    public void radioPlaysPickedStationAndPausesWhenFocusIsLost() throws Exception {
        RadioActivity radio = open(RadioActivity.class);
        // One radio channel loads; RadioActivity.player is static, so the test reads it through
        // the class.
        TestSupport.waitFor(() -> radio.channels.size() == 1);
        tap(radio.listView, 0);
        TestSupport.waitFor(() -> RadioActivity.player.isPlaying());
        assertEquals(((LiveChannelItem) radio.channels.get(0)).name, radio.titleView.getText().toString());
        AudioManager audio = (AudioManager) radio.getSystemService(Context.AUDIO_SERVICE);
        // Replays a focus loss to the listener the screen gave with its last audio focus request;
        // the static player must then stop playing.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(RadioActivity.player.isPlaying());
    }

    @Test
    public void guidesShowTheProgrammesOfThePickedChannel() throws Exception {
        EPGOneActivity one = open(EPGOneActivity.class);
        TextView programmes = one.findViewById(R.id.epg_programmes);
        // Channel 0's guide lists a programme at 12:00; channel 1 has none, so the view shows the
        // no_results string, and going back to channel 0 brings the listing back.
        TestSupport.waitFor(() -> programmes.getText().toString().contains("12:00  Telejornal do Meio-Dia"));
        tap(one.findViewById(R.id.epg_channels), 1);
        TestSupport.waitFor(() -> programmes.getText().toString().equals(one.getString(R.string.no_results)));
        tap(one.findViewById(R.id.epg_channels), 0);
        TestSupport.waitFor(() -> programmes.getText().toString().contains("12:00  Telejornal do Meio-Dia"));

        EPGTwoActivity two = open(EPGTwoActivity.class);
        // The morning news has ended; the programme on now is shown.
        TestSupport.waitFor(() -> two.timeView.getText().toString().equals("12:00 - 13:00"));
        assertEquals("Telejornal do Meio-Dia", two.titleView.getText().toString());
        tap(two.findViewById(R.id.epg_channels), 1);
        // A channel without programmes shows "-" for the time and no_results as the title.
        TestSupport.waitFor(() -> two.timeView.getText().toString().equals("-"));
        assertEquals(two.getString(R.string.no_results), two.titleView.getText().toString());
    }

    @Test
    public void catchUpPlaysAnArchivedProgrammeFromTimeshift() throws Exception {
        CatchUpActivity catchUp = open(CatchUpActivity.class);
        TestSupport.waitFor(() -> catchUp.categories.size() == 1);
        // Tapping the only category opens the catch-up channel list with 2 channels, and "esporte"
        // narrows it to 1.
        tap(catchUp.findViewById(R.id.search_list), 0);
        CatchUpLiveActivity channels = TestSupport.next(catchUp);
        assertEquals(2, channels.channels.size());
        type(channels, "esporte");
        TestSupport.waitFor(() -> channels.channels.size() == 1);
        tap(channels.findViewById(R.id.search_list), 0);
        CatchUpEpgActivity guide = TestSupport.next(channels);
        TestSupport.waitFor(() -> guide.programs.size() == 4);
        assertEquals(1, guide.categories.size());
        // Programme 2 starts nothing when tapped, while programme 0 does.
        tap(guide.programsView, 2);
        assertNull(started(guide));
        tap(guide.programsView, 0);
        Intent play = started(guide);
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Bom Dia Esporte", play.getStringExtra("channel_title"));
        // The player gets the programme title and a timeshift URL built on the panel URL with the
        // account's username and password, stream id 3, the programme start as
        // year-month-day:hour:minute:second, and duration=60.
        assertEquals(TestSupport.panelUrl() + "streaming/timeshift.php?username=demo&password=demo123&stream=3&start=2025-01-10:07:00:00&duration=60", play.getStringExtra("channel_url"));
        // A programme that runs past midnight keeps its length.
        tap(guide.programsView, 3);
        assertTrue(started(guide).getStringExtra("channel_url").endsWith("&start=2025-01-10:23:30:00&duration=60"));
    }

    @Test
    public void categorySearchOpensLiveTvOnThePickedCategory() throws Exception {
        CategoriesActivity categories = open(CategoriesActivity.class);
        TestSupport.waitFor(() -> categories.categories.size() == 3);
        // "radio" narrows the 3 categories to 1; tapping it opens live TV on that category, at
        // index 5 with id "3", loading its single channel.
        type(categories, "radio");
        TestSupport.waitFor(() -> categories.categories.size() == 1);
        tap(categories.findViewById(R.id.search_list), 0);
        LiveTvActivity live = TestSupport.next(categories);
        TestSupport.waitFor(() -> live.items.size() == 1 && Boolean.TRUE.equals(live.isLastPage));
        assertEquals(5, live.selectedIndex);
        assertEquals("3", live.selectedId);
    }
}
