/*
 * Drives the sign-in screens in Robolectric: each test builds the sign-in choice list and clicks a
 * row by position to reach one way in (panel login form, playlist, device code, single URL, saved
 * users). It then fills the form or list and checks which activity was started, what landed in the
 * "streambox_sph" preferences and what AnalyticsTracker stored. Clicks that post work are followed
 * by idling the main looper so the results exist before the asserts. Network steps go to the
 * server TestSupport.panelUrl starts once per run, and opened or waitFor poll until the background
 * result arrives, failing after 10 seconds.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solrovex.player.TestSupport.context;
import static solrovex.player.TestSupport.panelUrl;
import static solrovex.player.TestSupport.waitFor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import database.AnalyticsTracker;
import u9.UserItem;
import solrovex.player.activity.AddPlaylistActivity;
import solrovex.player.activity.AddSingleURLActivity;
import solrovex.player.activity.DialogActivity;
import solrovex.player.activity.LauncherActivity;
import solrovex.player.activity.SelectPlayerActivity;
import solrovex.player.activity.SignInActivity;
import solrovex.player.activity.SignInDeviceActivity;
import solrovex.player.activity.UsersListActivity;
import solrovex.player.activity.player.PlayerSingleURLActivity;
import solrovex.player.activity.ui.BlackPantherActivity;
import solrovex.player.activity.ui.MovieUIActivity;
import solrovex.player.activity.ui.OneUIActivity;
import solrovex.player.activity.ui.PlaylistActivity;
import solrovex.player.activity.ui.SingleStreamActivity;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Scrolling and then idling makes the RecyclerView bind a holder for the position. Without
     * that, findViewHolderForAdapterPosition returns null for a row outside the laid-out window,
     * such as row 8 of the ten-row choice list, and the itemView access throws a
     * NullPointerException.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // The screen the sign-in choice's row at the given position opens.
    private static <T extends Activity> T choose(int position) throws Exception {
        // A new choice list is built on every call, so a test can call choose several times (as
        // the saved-users test does) even though each earlier list finished itself after its
        // click.
        Activity choice = Robolectric.buildActivity(SelectPlayerActivity.class).setup().get();
        row(choice, R.id.item_list, position).performClick();
        // TestSupport.next builds the target with the very intent the click started, so extras
        // such as "from" reach the form being tested.
        return TestSupport.next(choice);
    }

    // The screen the activity opens once its background work is done.
    private static String opened(Activity activity) {
        // The condition only peeks, leaving the intent queued so the next line can take it; taking
        // it inside the condition would consume it and return null below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void confirm() {
        // Uses the most recent alert dialog, so it must run straight after the long press that
        // opened the confirmation; idling afterwards lets the delete and the list refresh run
        // before the asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        // The same file name and private mode (0) as TestSupport.signedIn, so these asserts read
        // exactly what the app writes.
        return context().getSharedPreferences("streambox_sph", 0);
    }

    /**
     * All four fields are set before the single click, so validation sees them together; a test
     * that changes one field afterwards must click the button again itself.
     */
    private static void fill(SignInActivity form, String name, String url, String user, String password) {
        form.nameInput.setText(name);
        form.urlInput.setText(url);
        form.usernameInput.setText(user);
        form.passwordInput.setText(password);
        form.findViewById(R.id.sign_in_button).performClick();
    }

    @Test
    public void choiceListsEveryWayInAndOpensIt() throws Exception {
        // A fixed device id makes the support mail body exact here; in the device-code test the
        // shown code "ABCD1234" is the first eight characters of this id, upper-cased.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "abcd1234ef567890");
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Advances the looper clock two seconds so any delayed start the launcher posts has run
        // before its intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SelectPlayerActivity choice = TestSupport.next(launcher);
        // Ten rows in all; row 8 is the support row and row 0 is the form with from "xtream".
        assertEquals(10, ((RecyclerView) choice.findViewById(R.id.item_list)).getAdapter().getItemCount());
        View support = row(choice, R.id.item_list, 8);
        assertEquals("Suporte 1", text(support, R.id.row_title));
        support.performClick();
        assertEquals("mailto:suporte1@solrovex.player?body= Meu Id: abcd1234ef567890", shadowOf(choice).getNextStartedActivity().getDataString());
        // The support click above started only a mail intent, so the choice list is still usable
        // for this second click.
        row(choice, R.id.item_list, 0).performClick();
        Intent xtream = shadowOf(choice).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), xtream.getComponent().getClassName());
        assertEquals("xtream", xtream.getStringExtra("from"));
        // Opening a way in finishes the choice list.
        assertTrue(choice.isFinishing());
    }

    @Test
    public void signInSavesLoginAndOpensChosenTheme() throws Exception {
        SignInActivity form = choose(0);
        // Theme row 2 is the one the app saves as "black_panther", which later decides the home
        // screen.
        row(form, R.id.theme_list, 2).performClick();
        assertEquals(View.GONE, form.emptyContainer.getVisibility());
        form.findViewById(R.id.password_toggle).performClick();
        // The toggle switches the password to plain text.
        assertTrue(form.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        form.findViewById(R.id.sign_in_support).performClick();
        assertTrue(shadowOf(form).getNextStartedActivity().getDataString().startsWith("mailto:suporte1@solrovex.player?body= Meu Id: "));
        // A valid panel login; the home screen it opens follows the theme chosen above.
        fill(form, "Casa", panelUrl(), "demo", "demo123");
        assertEquals(BlackPantherActivity.class.getName(), opened(form));
        assertEquals("black_panther", prefs().getString("theme", ""));
        assertEquals("stream", prefs().getString("login_type", ""));
        assertEquals("demo", prefs().getString("username", ""));
        assertTrue(prefs().getBoolean("islogged", false));
        // Index 0 is the only login saved in this test; it stores the name given in the form, not
        // the username, with type "stream".
        UserItem saved = new AnalyticsTracker(context()).getUsers().get(0);
        assertEquals("Casa demo stream " + panelUrl(), saved.name + " " + saved.userName + " " + saved.type + " " + saved.url);
    }

    @Test
    public void signInRefusesEmptyFieldAndShowsPanelRefusal() throws Exception {
        SignInActivity form = choose(1);
        // A password of a single space is refused like an empty one: an error is set on the field
        // and the progress dialog is not showing.
        fill(form, "Casa", panelUrl(), "demo", " ");
        assertNotNull(form.passwordInput.getError());
        assertFalse(form.progressDialog.isShowing());
        form.passwordInput.setText("errada");
        // Clicks again with a password the panel refuses; the refusal comes back as a toast, the
        // button is enabled again for a retry, no login flag is saved and no screen is started.
        form.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Usuário ou senha inválidos", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.sign_in_button).isEnabled());
        assertFalse(prefs().getBoolean("islogged", false));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void deviceCodeListsLinkedAccountsAndSignsIn() throws Exception {
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "abcd1234ef567890");
        // Row 3 of the choice list is the device-code screen.
        SignInDeviceActivity device = choose(3);
        assertEquals("Código deste aparelho: ABCD1234", text(device.getWindow().getDecorView(), R.id.device_code));
        ((TextView) device.findViewById(R.id.device_server)).setText(panelUrl());
        // The search asks the typed server for the accounts linked to this device's code; two are
        // expected, and the second is the one tested.
        device.findViewById(R.id.device_search).performClick();
        waitFor(() -> device.items.size() == 2);
        View maria = row(device, R.id.device_list, 1);
        assertEquals("Conta maria", text(maria, R.id.device_title));
        maria.performClick();
        // Signing in with a listed account opens the movie-style home and saves that account's
        // username.
        assertEquals(MovieUIActivity.class.getName(), opened(device));
        assertEquals("maria", prefs().getString("username", ""));
        // Built directly with an empty "from" extra, so back leads to the choice list instead of
        // closing.
        SignInDeviceActivity signedOut = Robolectric.buildActivity(SignInDeviceActivity.class, new Intent().putExtra("from", "")).setup().get();
        signedOut.onBackPressed();
        assertEquals(SelectPlayerActivity.class.getName(), opened(signedOut));
    }

    @Test
    public void playlistFromUrlIsSavedAndOpensPlaylistHome() throws Exception {
        // Row 2 is the playlist screen; with a URL source it saves the playlist as a login of type
        // "playlist".
        AddPlaylistActivity add = choose(2);
        add.nameInput.setText("Lista");
        add.urlInput.setText(panelUrl() + "playlist.m3u");
        add.findViewById(R.id.playlist_add).performClick();
        assertEquals(PlaylistActivity.class.getName(), opened(add));
        assertEquals("playlist", prefs().getString("login_type", ""));
        UserItem saved = new AnalyticsTracker(context()).getUsers().get(0);
        assertEquals("Lista playlist " + panelUrl() + "playlist.m3u", saved.name + " " + saved.type + " " + saved.url);
    }

    @Test
    public void playlistRefusesMissingNameUrlOrFileAndReadsPickedFile() throws Exception {
        AddPlaylistActivity add = choose(2);
        // With nothing filled in, both name and URL get errors.
        add.findViewById(R.id.playlist_add).performClick();
        assertNotNull(add.nameInput.getError());
        assertNotNull(add.urlInput.getError());
        add.findViewById(R.id.source_file).performClick();
        // Switching the source to a file hides the URL field, so only name and file are checked.
        assertEquals(View.GONE, add.urlInput.getVisibility());
        add.nameInput.setText("Arquivo");
        add.findViewById(R.id.playlist_add).performClick();
        // A name without a picked file is refused with a toast and nothing is started.
        assertEquals("Selecione um arquivo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivity());
        // With read permission granted, tapping the file area starts the picker intent instead of
        // asking for permission.
        shadowOf(add.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        add.fileLayout.performClick();
        Intent picker = shadowOf(add).getNextStartedActivity();
        File file = File.createTempFile("lista", ".m3u");
        // A one-channel M3U file whose stream points at the panel.
        Files.writeString(file.toPath(), "#EXTM3U\n#EXTINF:-1 group-title=\"Abertos\",Canal Um\n" + panelUrl() + "live/demo/demo123/1.ts\n");
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(file.getName(), add.fileNameText.getText().toString());
        add.findViewById(R.id.playlist_add).performClick();
        assertEquals(PlaylistActivity.class.getName(), opened(add));
        // One live channel counted after parsing the picked file.
        assertEquals(1, context().getSharedPreferences("tvbrasil_json", 0).getInt("live_size_all", 0));
    }

    @Test
    public void singleUrlIsSavedPlayedAndDeletedByLongPress() throws Exception {
        // Row 4 is the single-URL screen; saving shows DialogActivity.
        AddSingleURLActivity add = choose(4);
        ((TextView) add.findViewById(R.id.stream_title)).setText("Canal Um");
        ((TextView) add.findViewById(R.id.stream_url)).setText(panelUrl() + "live/demo/demo123/1.ts");
        add.findViewById(R.id.stream_save).performClick();
        DialogActivity saved = TestSupport.next(add);
        // Inserted after the saved stream, so it is row 1 and moves up to row 0 once the first one
        // is deleted.
        new AnalyticsTracker(context()).insertSingle("Arena", panelUrl() + "live/demo/demo123/3.ts");
        saved.findViewById(R.id.dialog_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's list button leads to the list of single streams.
        SingleStreamActivity list = TestSupport.next(saved);
        View stream = row(list, R.id.item_list, 0);
        assertEquals("Canal Um", text(stream, R.id.row_title));
        stream.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("Canal Um " + panelUrl() + "live/demo/demo123/1.ts", play.getStringExtra("channel_title") + " " + play.getStringExtra("channel_url"));
        // Playing a single stream records "single_stream" as the login type.
        assertEquals("single_stream", prefs().getString("login_type", ""));
        // The long press is consumed: it only asks to delete, it doesn't also play.
        assertTrue(stream.performLongClick());
        confirm();
        assertEquals(1, new AnalyticsTracker(context()).getSingleStreams().size());
        // The row that moved up plays its own stream.
        row(list, R.id.item_list, 0).performClick();
        assertEquals("Arena", shadowOf(list).getNextStartedActivity().getStringExtra("channel_title"));
    }

    @Test
    public void savedUsersSignInByTypeAndDeleteByLongPress() throws Exception {
        AnalyticsTracker db = new AnalyticsTracker(context());
        // Type "xui" opens the one_ui home, as asserted below; the playlist login is saved second,
        // so it is row 1.
        db.insertLogin(new UserItem("", "Maria", "maria", "senha456", panelUrl(), "xui"));
        db.insertLogin(new UserItem("", "Lista", "", "", panelUrl() + "playlist.m3u", "playlist"));
        UsersListActivity users = choose(5);
        assertEquals("Maria", text(row(users, R.id.item_list, 0), R.id.row_title));
        row(users, R.id.item_list, 0).performClick();
        assertEquals(OneUIActivity.class.getName(), opened(users));
        assertEquals("one_ui", prefs().getString("login_type", ""));
        // A new list for each sign-in, since signing in finishes the list it came from.
        UsersListActivity again = choose(5);
        row(again, R.id.item_list, 1).performClick();
        assertEquals(PlaylistActivity.class.getName(), opened(again));
        UsersListActivity third = choose(5);
        // Deleting row 0 must remove the user from both the database and the list's own items, so
        // the remaining row keeps its own login.
        row(third, R.id.item_list, 0).performLongClick();
        confirm();
        ArrayList<UserItem> left = db.getUsers();
        assertEquals("Lista", left.get(0).name);
        assertEquals(1, left.size());
        assertEquals(1, third.items.size());
        // The row that moved up signs in as its own user.
        row(third, R.id.item_list, 0).performClick();
        assertEquals(PlaylistActivity.class.getName(), opened(third));
    }
}
