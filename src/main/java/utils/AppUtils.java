/*
 * Static helpers shared across the app: device and network checks, layout sizing, the
 * parental-lock name test, panel time formatting, system bar control, a blocking HTTP fetch, and
 * start-up routing. `launch` and `openMainScreen` both read the "streambox_sph" preferences and
 * pass them to `homeOf`. `homeOf` turns the saved login type, and for panel logins the saved
 * theme, into the home activity class. The class keeps no state apart from the constant MIME list.
 */
package utils;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;

import solrovex.player.activity.SelectPlayerActivity;
import solrovex.player.activity.ui.BlackPantherActivity;
import solrovex.player.activity.ui.ChristmasUIActivity;
import solrovex.player.activity.ui.LocalStorageActivity;
import solrovex.player.activity.ui.MovieUIActivity;
import solrovex.player.activity.ui.OneUIActivity;
import solrovex.player.activity.ui.PlaylistActivity;
import solrovex.player.activity.ui.SingleStreamActivity;
import solrovex.player.activity.ui.VUIActivity;

public final class AppUtils {

    /**
     * MIME types covering the M3U playlist variants plus generic binary data.
     */
    public static final String[] mimeTypes = {"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl", "application/vnd.apple.mpegurl", "application/octet-stream"};

    /**
     * True only when the system UI mode is television.
     */
    public static boolean isTvDevice(Context context) {
        return ((UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * A null active network, meaning no connection at all, counts as unavailable, as does a
     * network that exists but is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Masks out the screen-size bits, so both large and extra-large layouts pass.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Integer division of the screen width, so 1080 px over 4 columns gives 270 and any remainder
     * is dropped; zero columns throws `ArithmeticException`.
     */
    public static int getColumnWidth(Context context, int columns) {
        return context.getResources().getDisplayMetrics().widthPixels / columns;
    }

    // The parental lock covers categories and channels whose name marks them as adult content.
    public static boolean isProtected(String name) {
        // `Locale.ROOT` keeps the lowercasing independent of the device language, so "XXX" always
        // becomes "xxx"; a null name throws.
        String lower = name.toLowerCase(Locale.ROOT);
        // Substring matches, so "Adults Only" and "Canal +18" are both locked.
        return lower.contains("adult") || lower.contains("xxx") || lower.contains("+18");
    }

    /**
     * Gives exactly the answer `isProtected` gives for the same string.
     */
    public static boolean isValid(String source) {
        return isProtected(source);
    }

    // Panel times are "yyyy-MM-dd HH:mm:ss"; the clock format follows the 24-hour setting.
    public static String formatTime(String time, Boolean twentyFourHour) {
        try {
            // The panel time 14:07:00 shows as "14:07" when the flag is true, or "02:07" plus the
            // locale's AM/PM marker when it is false or null.
            return new SimpleDateFormat(Boolean.TRUE.equals(twentyFourHour) ? "HH:mm" : "hh:mm a", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
        } catch (Exception e) {
            // Unparseable or null input is returned unchanged rather than failing.
            return time;
        }
    }

    public static CharSequence formatError(String message) {
        return message;
    }

    public static boolean isNotificationPermissionExempt(Context context) {
        // Below API 33 there is no runtime notification permission to ask for; the context is not
        // consulted.
        return Build.VERSION.SDK_INT < 33;
    }

    public static String toExtension(String container) {
        // A null or empty container becomes "mp4"; any other value passes through as given.
        return container == null || container.isEmpty() ? "mp4" : container;
    }

    public static String extractYoutubeId(String url) {
        // An address with a `v` query parameter yields that value; otherwise the last path segment
        // is used, which may be null for an address with no path.
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    public static void showOverlayText(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void applyFullscreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // The system bars follow the player controls: shown with them, hidden without them.
    public static void updateSystemUi(Activity activity, View view, boolean visible) {
        // `SYSTEM_UI_FLAG_VISIBLE` is zero and clears the hiding flags; immersive sticky lets the
        // user swipe the bars in briefly without leaving the hidden state.
        activity.getWindow().getDecorView().setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    // The saved login decides where the app opens: the home of its type, or the sign-in choice.
    public static void launch(Activity activity) {
        // Mode 0 is `MODE_PRIVATE`; this is the same file `SessionStore` writes the "islogged"
        // flag into.
        SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", 0);
        // Without "islogged" set to true, the user goes to the sign-in choice whatever login type
        // is stored.
        activity.startActivity(new Intent(activity, prefs.getBoolean("islogged", false) ? homeOf(prefs) : SelectPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static void openMainScreen(Activity activity) {
        // New task plus clear task empties the back stack, so Back from the home cannot return to
        // the sign-in screens.
        activity.startActivity(new Intent(activity, homeOf(activity.getSharedPreferences("streambox_sph", 0))).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    /**
     * A missing login type reads as "none" and falls through to the theme lookup. For example,
     * "stream" with theme "vui" gives `VUIActivity`, and "stream" with an empty theme gives
     * `MovieUIActivity`.
     */
    private static Class<?> homeOf(SharedPreferences prefs) {
        switch (prefs.getString("login_type", "none")) {
            case "playlist":
                return PlaylistActivity.class;
            case "single_stream":
                return SingleStreamActivity.class;
            case "videos":
                return LocalStorageActivity.class;
            case "one_ui":
                return OneUIActivity.class;
            default:
                // Panel logins open the home theme chosen in the sign-in form.
                switch (prefs.getString("theme", "")) {
                    case "black_panther":
                        return BlackPantherActivity.class;
                    case "vui":
                        return VUIActivity.class;
                    case "christmas":
                        return ChristmasUIActivity.class;
                    default:
                        return MovieUIActivity.class;
                }
        }
    }

    // GET, or POST when a form body is given; the reply body as text. Called off the main thread.
    public static String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect limit is 15 s and the read limit is 30 s; either expiring throws an
        // `IOException` to the caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // A null form leaves the connection at its default GET; a non-null form, even an empty
        // one, switches to POST.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The form is sent as UTF-8, and the stream is closed before the response code is
            // read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A refused request keeps the panel's reply as the error's message.
        boolean failed = connection.getResponseCode() >= 400;
        // Error replies are read from the error stream and normal ones from the input stream, so
        // both kinds of reply body are captured.
        try (InputStream in = failed ? connection.getErrorStream() : connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until `read` signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            if (failed) {
                // The whole error body becomes the exception message, which callers can show as
                // the panel's reason.
                throw new IOException(body.toString("UTF-8"));
            }
            return body.toString("UTF-8");
        }
    }
}
