/*
 * Shows a toast with the given text and duration. showToast and showMessage only forward to show,
 * so all three behave the same.
 */
package messages;

import android.content.Context;
import android.widget.Toast;

public final class MessageUtils {
    /**
     * The duration goes straight to Toast; callers here pass 0, which is Toast.LENGTH_SHORT.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        show(context, message, duration);
    }
}
