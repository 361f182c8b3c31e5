/*
 * Robolectric tests of how `LauncherActivity` routes at start. With no saved login it opens
 * `SelectPlayerActivity`, and with a playlist login it opens `PlaylistActivity`. An account login
 * with no active network shows a dialog: its negative button finishes the launcher, and its
 * positive button retries and reaches `MovieUIActivity` once the network is back.
 */
package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;

import solrovex.player.activity.LauncherActivity;
import solrovex.player.activity.SelectPlayerActivity;
import solrovex.player.activity.ui.MovieUIActivity;
import solrovex.player.activity.ui.PlaylistActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Two virtual seconds let the launcher's delayed start fire; the result is the class name of
     * whatever it opened.
     */
    private String routeOf() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startRoutesBySavedLogin() {
        // Fresh preferences have no "islogged", so the sign-in choice opens.
        assertEquals(SelectPlayerActivity.class.getName(), routeOf());
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putBoolean("islogged", true).putString("login_type", "playlist").commit();
        assertEquals(PlaylistActivity.class.getName(), routeOf());
    }

    /**
     * Returns the launcher itself, so the test can press the offline dialog's buttons and inspect
     * the same activity.
     */
    private static Activity offlineStart() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return launcher;
    }

    private static void press(int button) {
        // Presses a button on the latest dialog, then lets its action and any delayed routing run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void accountStartWithoutNetworkOffersRetryOrClose() throws Exception {
        TestSupport.signedIn("stream");
        ConnectivityManager manager = (ConnectivityManager) TestSupport.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is kept so it can be restored for the retry.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        // A null active network means no connection at all.
        network.setActiveNetworkInfo(null);
        Activity closed = offlineStart();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(closed.isFinishing());
        Activity retried = offlineStart();
        // The network is restored before "retry" is pressed, so the retry finds it available.
        network.setActiveNetworkInfo(online);
        press(DialogInterface.BUTTON_POSITIVE);
        // A stream login with no theme set falls to the default `MovieUIActivity` in `homeOf`.
        assertEquals(MovieUIActivity.class.getName(), shadowOf(retried).getNextStartedActivity().getComponent().getClassName());
    }
}
