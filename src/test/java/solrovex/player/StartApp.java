/*
 * Starts the local panel server and then the launcher, and follows the chain of started screens
 * until one starts nothing. It then prints the visible texts of that last screen and saves it as
 * target/start.png. Native graphics mode is set so that drawing the decor view produces real
 * pixels.
 */
package solrovex.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import panel.PanelServer;
import solrovex.player.activity.LauncherActivity;

/**
 * Starts the app the way a user does (README: mvn test -Dtest=StartApp): the panel stand-in, then
 * the launcher, following each screen it opens; prints the texts of the screen it lands on and
 * saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        PanelServer panel = PanelServer.start();
        System.out.println("Panel stand-in: " + panel.baseUrl() + " (user demo, password demo123)");
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Each pass gives the current screen two seconds of looper time and reads the intent it
        // started. It then builds that activity with the same intent, so extras carry over, and
        // the loop ends at the first screen that starts nothing.
        for (Intent next; ; screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next = shadowOf(screen).getNextStartedActivity();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            if (next == null) {
                break;
            }
        }
        View root = screen.getWindow().getDecorView();
        print(root);
        // Sized from the laid-out decor view; the idle in the loop has let layout run, so width
        // and height are set.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
        panel.stop();
    }

    /**
     * Walks the view tree depth first and prints each shown TextView that has text, so hidden and
     * empty labels are skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
