package solrovex.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import solrovex.player.activity.LauncherActivity;
import solrovex.player.activity.SelectPlayerActivity;
import solrovex.player.activity.ui.PlaylistActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private String routeOf() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startRoutesBySavedLogin() {
        assertEquals(SelectPlayerActivity.class.getName(), routeOf());
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putBoolean("islogged", true).putString("login_type", "playlist").commit();
        assertEquals(PlaylistActivity.class.getName(), routeOf());
    }
}
