/*
 * Static helpers shared by the home activities. open makes one instance that serves as the click
 * listener of every button in BUTTONS and of the sign-out button, and it must run after the layout
 * is set because it looks the views up. load and showDate keep each section's date label in step
 * with the stored sync date and the item count SyncTask saved. Section numbers 0 to 2 index KEYS,
 * NAMES and LABELS alike.
 */
package solrovex.player.activity.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

import B8.DialogController;
import q9.ConnectTask;
import session.SessionStore;
import solrovex.player.R;
import solrovex.player.activity.CategoriesActivity;
import solrovex.player.activity.DownloadActivity;
import solrovex.player.activity.LiveTvActivity;
import solrovex.player.activity.MovieActivity;
import solrovex.player.activity.MultipleScreenActivity;
import solrovex.player.activity.NetworkSpeedActivity;
import solrovex.player.activity.NotificationsActivity;
import solrovex.player.activity.RadioActivity;
import solrovex.player.activity.SearchActivity;
import solrovex.player.activity.SeriesActivity;
import solrovex.player.activity.catchup.CatchUpActivity;
import solrovex.player.activity.epg.EPGOneActivity;
import solrovex.player.activity.epg.EPGTwoActivity;
import solrovex.player.activity.setting.SettingFormatActivity;
import solrovex.player.activity.setting.SettingMultiScreenActivity;
import solrovex.player.activity.setting.SettingTimeFormatActivity;

/**
 * What every panel home shares: a button per section, the sign-out button, the re-login of the
 * saved account, and each catalogue section's date label and first sync (0 live, 1 movies, 2
 * series).
 */
public final class HomeSections implements View.OnClickListener {
    /**
     * BUTTONS[i] opens SCREENS[i], so both arrays must keep the same length and order; the first
     * three entries are the live, movies and series tiles.
     */
    private static final int[] BUTTONS = {R.id.home_live, R.id.home_movies, R.id.home_series, R.id.home_search, R.id.home_radio, R.id.home_epg, R.id.home_epg_now, R.id.home_categories, R.id.home_catchup, R.id.home_multiscreen, R.id.home_downloads, R.id.home_notifications, R.id.home_speedtest, R.id.home_setting_format, R.id.home_setting_multiscreen, R.id.home_setting_time};
    private static final Class<?>[] SCREENS = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, SearchActivity.class, RadioActivity.class, EPGOneActivity.class, EPGTwoActivity.class, CategoriesActivity.class, CatchUpActivity.class, MultipleScreenActivity.class, DownloadActivity.class, NotificationsActivity.class, NetworkSpeedActivity.class, SettingFormatActivity.class, SettingMultiScreenActivity.class, SettingTimeFormatActivity.class};
    /**
     * KEYS, NAMES and LABELS are parallel arrays indexed by section: 0 live, 1 movies, 2 series.
     */
    private static final String[] KEYS = {"date_tv", "date_movies", "date_series"};
    private static final String[] NAMES = {"live", "movie", "series"};
    private static final int[] LABELS = {R.id.date_tv, R.id.date_movies, R.id.date_series};

    public final Activity activity;
    public final Runnable signOut;

    private HomeSections(Activity activity, Runnable signOut) {
        this.activity = activity;
        this.signOut = signOut;
    }

    // presses: the theme's long-press (re-sync) listeners of the live, movies and series tiles.
    public static void open(Activity activity, Object login, Runnable signOut, View.OnLongClickListener... presses) {
        HomeSections sections = new HomeSections(activity, signOut);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Every id in BUTTONS must exist in the current layout, since the view is used without
            // a null check.
            View button = activity.findViewById(BUTTONS[i]);
            button.setOnClickListener(sections);
            // Only the first presses.length buttons get a long-press listener; the homes pass
            // three, so only the live, movies and series tiles get one.
            if (i < presses.length) button.setOnLongClickListener(presses[i]);
        }
        activity.findViewById(R.id.home_sign_out).setOnClickListener(sections);
        // The account is signed in again on each open, so the stored account data stays current.
        SessionStore store = new SessionStore(activity);
        // With a null login, as the Christmas home passes, no re-login runs; otherwise the stored
        // server URL, username and password go to ConnectTask.
        if (login != null) new ConnectTask(login, store.getServerUrl(), DialogController.createLoginBody(store.getUsername(), store.getPassword())).execute();
    }

    // Syncs the sections never synced (signing out forgets the dates with the catalogue).
    public static void load(Activity activity, Runnable... syncs) {
        SessionStore store = new SessionStore(activity);
        // Fixed at three sections, so syncs must hold at least three runnables in the order live,
        // movies, series.
        for (int i = 0; i < 3; i++) {
            boolean empty = store.getDate(KEYS[i]).isEmpty();
            // Each label is drawn, as never synced or with its date and never as failed, before
            // its sync starts.
            showDate(activity, KEYS[i], empty, false);
            if (empty) syncs[i].run();
        }
    }

    public static void showDate(Activity activity, String key, boolean isEmpty, boolean failed) {
        // key must be one of KEYS; any other value gives index -1 and the lookup below fails.
        int i = Arrays.asList(KEYS).indexOf(key);
        TextView label = activity.findViewById(LABELS[i]);
        // The count SyncTask stored, e.g. "movie_size_all" for section 1; 0 if the section was
        // never synced.
        int size = activity.getSharedPreferences("tvbrasil_json", 0).getInt(NAMES[i] + "_size_all", 0);
        // A failure wins over everything else: with failed true the label reads sync_failed even
        // when a date is stored.
        label.setText(failed ? activity.getString(R.string.sync_failed) : isEmpty ? activity.getString(R.string.not_synced) : activity.getString(R.string.synced_at, new SessionStore(activity).getDate(key), size));
    }

    public static Dialog loadingDialog(Activity activity) {
        // Only a spinner as content; it is not shown here, so callers decide when to show it.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_sign_out) {
            // The sign-out runnable runs only on the positive answer; the negative answer just
            // closes the dialog.
            new AlertDialog.Builder(activity).setMessage(R.string.sign_out_question).setPositiveButton(android.R.string.yes, (d, w) -> signOut.run()).setNegativeButton(android.R.string.no, null).show();
            return;
        }
        // Every BUTTONS entry whose id matches the clicked view starts its screen.
        for (int i = 0; i < BUTTONS.length; i++) {
            if (BUTTONS[i] == view.getId()) activity.startActivity(new Intent(activity, SCREENS[i]));
        }
    }
}
