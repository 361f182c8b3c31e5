/*
 * Exercises the download service, the download list, the settings screens, the speed test,
 * notifications and the single-stream dialog in Robolectric. Most tests start with
 * TestSupport.signedIn so screens read the panel URL and credentials from preferences. Downloads
 * go through DownloadService's static queue fields, which the service empties as it runs or stops.
 * Settings are checked both on screen and through SessionStore and a BackgroundTask that builds
 * channel URLs. Panel-backed results are awaited with waitFor.
 */
package solrovex.player;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solrovex.player.TestSupport.context;
import static solrovex.player.TestSupport.panelUrl;
import static solrovex.player.TestSupport.signedIn;
import static solrovex.player.TestSupport.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.model.DownloadItem;
import app.model.LiveChannelItem;
import database.AnalyticsTracker;
import session.SessionStore;
import solrovex.player.activity.DialogActivity;
import solrovex.player.activity.DownloadActivity;
import solrovex.player.activity.DownloadService;
import solrovex.player.activity.NetworkSpeedActivity;
import solrovex.player.activity.NotificationsActivity;
import solrovex.player.activity.NotificationsWebActivity;
import solrovex.player.activity.player.PlayerDownloadActivity;
import solrovex.player.activity.setting.SettingFormatActivity;
import solrovex.player.activity.setting.SettingMultiScreenActivity;
import solrovex.player.activity.setting.SettingTimeFormatActivity;
import solrovex.player.activity.ui.SingleStreamActivity;
import tasks.BackgroundTask;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * An explicit intent naming the screen, then one idle so work posted during setup has run.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(context(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getChildAt indexes the attached child views, which match adapter positions only while the
     * list is unscrolled and the row is on screen.
     */
    private static View row(Activity activity, int list, int position) {
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    // The film the panel can't serve is skipped; the next one is saved, listed, played and deleted.
    @Test
    public void downloadsSaveListPlayAndDelete() throws Exception {
        signedIn("stream");
        String films = panelUrl() + "movie/demo/demo123/";
        DownloadService.Queue queue = new DownloadService.Queue();
        // The panel cannot serve id 999, so this item fails and must not stop the next one from
        // downloading.
        queue.enqueue(new DownloadItem("Sumido", "999", "", films + "999.mp4", "mp4"));
        queue.enqueue(new DownloadItem("Filme", "101", panelUrl() + "img/101.png", films + "101.mp4", "mp4"));
        // The items were queued before the service exists; starting it drains that shared queue.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).get();
        // The service stops itself once the queue is done, which marks the end of both downloads.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        AnalyticsTracker db = new AnalyticsTracker(context());
        ArrayList<DownloadItem> saved = db.getDownloads();
        assertEquals(1, saved.size());
        assertEquals("101", saved.get(0).streamId);
        File film = new File(saved.get(0).filePath);
        assertTrue(film.length() > 0 && new File(saved.get(0).imagePath).length() > 0);
        // The static queue and pending list are left empty, so later tests start without leftover
        // items.
        assertTrue(DownloadService.downloadQueue.isEmpty() && DownloadService.pendingDownloads.isEmpty());

        DownloadActivity downloads = open(DownloadActivity.class);
        View cell = row(downloads, R.id.rv_downloads, 0).findViewById(R.id.cell_container);
        assertEquals("Filme", ((TextView) cell.findViewById(R.id.cell_subtitle)).getText().toString());
        // A saved film plays from its local file path, not from the panel URL.
        cell.performClick();
        Intent play = shadowOf(downloads).getNextStartedActivity();
        assertEquals(PlayerDownloadActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(film.getPath(), play.getStringExtra("channel_url"));

        // Confirming the long-press dialog removes the row, the database entry and the file, and
        // shows the empty view.
        cell.performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(db.getDownloads().isEmpty());
        assertFalse(film.exists());
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.downloads_empty).getVisibility());
    }

    // Cancelling drops the whole queue and stops the service.
    @Test
    public void stopEmptiesTheQueue() {
        // Port 1 is not reached here: the STOP action clears the queue before any download starts.
        new DownloadService.Queue().enqueue(new DownloadItem("Filme", "101", "", "http://127.0.0.1:1/x.mp4", "mp4"));
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent().setAction("com.mydownload.action.STOP")).create().startCommand(0, 1).get();
        // Stopping happens within startCommand itself, so no waiting is needed.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(DownloadService.downloadUrls.isEmpty() && DownloadService.pendingDownloads.isEmpty());
    }

    /**
     * The result view shows at once and the screen finishes after a delay; advancing the looper
     * 500 ms lets that delayed finish run.
     */
    private static void save(Activity setting) {
        setting.findViewById(R.id.setting_save).performClick();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_result).getVisibility());
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void settingsShowSaveAndApply() throws Exception {
        signedIn("stream");
        // Downloads the live section so the BackgroundTask below has channels to return.
        TestSupport.synced(0);
        SessionStore store = new SessionStore(context());
        SettingFormatActivity format = open(SettingFormatActivity.class);
        assertTrue(((RadioButton) format.findViewById(R.id.format_default)).isChecked());
        format.findViewById(R.id.format_m3u8).performClick();
        save(format);
        // The m3u8 choice is stored as format 2.
        assertEquals(2, store.getStreamFormat());
        ArrayList<LiveChannelItem> channels = new ArrayList<>();
        new BackgroundTask(context(), 1, new callbacks.LoadResultListener() {
            public void showEmptyState() {
            }

            public void handleResponse(String status, ArrayList items) {
                channels.addAll(items);
            }
        }).execute("01", "1");
        // Once the format is saved, the task builds channel URLs ending in .m3u8.
        waitFor(() -> !channels.isEmpty());
        assertTrue(channels.get(0).url.endsWith(".m3u8"));

        SettingMultiScreenActivity multi = open(SettingMultiScreenActivity.class);
        CheckBox on = multi.findViewById(R.id.setting_check);
        assertTrue(on.isChecked());
        on.performClick();
        save(multi);
        // The multi-screen box starts checked and unchecking it saves false; a missing key would
        // read as true.
        assertFalse(store.prefs.getBoolean("is_screen", true));

        SettingTimeFormatActivity time = open(SettingTimeFormatActivity.class);
        CheckBox twentyFour = time.findViewById(R.id.setting_check);
        assertTrue(twentyFour.isChecked());
        twentyFour.performClick();
        save(time);
        assertFalse(store.getTimeFormat());
    }

    @Test
    public void speedTestShowsTheAverageOnTheGauge() throws Exception {
        signedIn("stream");
        // Only create() is called, so the watchers are attached before either label shows any
        // round's text.
        NetworkSpeedActivity speed = Robolectric.buildActivity(NetworkSpeedActivity.class).create().get();
        // Every text the two labels show, in order, from before the first round is shown.
        ArrayList<String> shown = new ArrayList<>();
        TextWatcher watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) { shown.add(s.toString()); }
            public void afterTextChanged(Editable s) {}
        };
        speed.downloadSpeedText.addTextChangedListener(watcher);
        speed.totalSpeedText.addTextChangedListener(watcher);
        waitFor(() -> speed.downloadSpeedText.getText().toString().equals(speed.getString(R.string.speed_done)));
        // The first round's own rate is shown, and is also the first average.
        assertTrue(shown.get(0).matches("Download Speed: [0-9.]+ Mbps"));
        // After the first round, the total equals the download figure, since the average of a
        // single rate is that rate.
        assertEquals(shown.get(0).replace("Download", "Total"), shown.get(1));
        assertTrue(speed.totalSpeedText.getText().toString().matches("Total Speed: [0-9.]+ Mbps"));
        // The needle stops exactly at the static endAngle, and endAngle is above -120.
        assertEquals(NetworkSpeedActivity.endAngle, speed.needleView.getRotation(), 0f);
        assertTrue(NetworkSpeedActivity.endAngle > -120f);
    }

    @Test
    public void speedTestWithoutServerSaysSo() throws Exception {
        signedIn("stream");
        // No server answers on port 1, so the test fails and the total label stays empty.
        context().getSharedPreferences("streambox_sph", 0).edit().putString("server_url", "http://127.0.0.1:1/").commit();
        NetworkSpeedActivity speed = open(NetworkSpeedActivity.class);
        waitFor(() -> speed.downloadSpeedText.getText().toString().equals(speed.getString(R.string.speed_failed)));
        assertEquals("", speed.totalSpeedText.getText().toString());
    }

    @Test
    public void notificationOpensItsPage() throws Exception {
        signedIn("stream");
        NotificationsActivity list = open(NotificationsActivity.class);
        // The panel lists two notifications; the second opens page 2.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_notifications)).getChildCount() == 2);
        row(list, R.id.rv_notifications, 1).performClick();
        NotificationsWebActivity page = TestSupport.next(list);
        // The web page screen takes its title from the notification.
        assertEquals("Manutenção", page.getTitle().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(panelUrl() + "notification/2.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void dialogOpensTheListOrGoesBack() {
        DialogActivity dialog = open(DialogActivity.class);
        // The list button starts SingleStreamActivity with only FLAG_ACTIVITY_CLEAR_TOP set and
        // finishes the dialog.
        dialog.findViewById(R.id.dialog_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SingleStreamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(dialog.isFinishing());

        DialogActivity again = open(DialogActivity.class);
        // The add button only finishes the dialog and starts nothing.
        again.findViewById(R.id.dialog_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
