// Stand-in for Firebase In-App Messaging's display logger.
package inapplog;

import android.util.Log;

public final class DisplayLog {
    public static void log(String message) {
        Log.d("InAppDisplay", message);
    }
}
