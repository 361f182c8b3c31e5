package base;

import android.app.Activity;

/**
 * Base of the screens that hand themselves to the shared search, paging and player helpers.
 */
public abstract class ActivityHost extends Activity {
}
