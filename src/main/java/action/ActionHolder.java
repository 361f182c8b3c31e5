package action;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "streambox_sph" preferences of a screen; kind 12 is the login type store.
 */
public final class ActionHolder {
    public final int kind;
    public final SharedPreferences prefs;

    public ActionHolder(Context context, int kind) {
        this.kind = kind;
        this.prefs = context.getSharedPreferences("streambox_sph", 0);
    }
}
