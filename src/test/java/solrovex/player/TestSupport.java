package solrovex.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import panel.PanelServer;
import tasks.SyncTask;

/**
 * What the tests share: the panel stand-in (one per test run), waiting for background work, a
 * signed-in account, and following the screen an activity opens.
 */
public final class TestSupport {
    private static PanelServer panel;

    public static synchronized String panelUrl() throws IOException {
        if (panel == null) {
            panel = PanelServer.start();
        }
        return panel.baseUrl();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    // Runs posted work and lets background tasks finish until the condition holds (10 s at most).
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // The saved login a panel sign-in leaves behind, for user demo, with the given home type.
    public static void signedIn(String loginType) throws IOException {
        context().getSharedPreferences("streambox_sph", 0).edit().putString("server_url", panelUrl()).putString("username", "demo")
                .putString("password", "demo123").putString("login_type", loginType).putBoolean("islogged", true).commit();
    }

    // Downloads a catalogue section (0 live, 1 movies, 2 series) with the app's own sync task.
    public static void synced(int section) {
        boolean[] done = {false};
        new SyncTask(context(), section, new listeners.LoadListener() {
            public void onSyncStart() {
            }

            public void onSyncResult(String status, String message) {
                done[0] = true;
            }
        }).execute();
        waitFor(() -> done[0]);
    }

    // The activity the given one started last, created and shown.
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }
}
