// Stand-in for the Play services measurement preferences owner.
package l4;

import android.content.SharedPreferences;

public final class S_2 {
    public final SharedPreferences prefs;

    public S_2(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public SharedPreferences T0() {
        return prefs;
    }
}
