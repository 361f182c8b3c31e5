/*
 * Building the object shows the dialog at once; there is no separate show call. On OK, the typed
 * text is compared with parental_pin in the shared "streambox_sph" preferences, falling back to a
 * string resource when no PIN is stored. A match runs the listener's onFinished, and a mismatch
 * shows a short toast. Cancel only closes the dialog, so the listener never runs.
 */
package sessions;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import callbacks.ItemOpenListener;
import messages.MessageUtils;
import solrovex.player.R;

/**
 * The parental PIN prompt shown before protected content opens; the listener runs only after the
 * right PIN. The position is the entry that asked for it.
 */
public final class SessionStore {
    public final int position;
    public final ItemOpenListener listener;

    public SessionStore(Context context, int position, ItemOpenListener listener) {
        this.position = position;
        this.listener = listener;
        EditText pin = new EditText(context);
        // Gives a numeric keypad with masked digits.
        pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle(R.string.parental_pin_title)
                .setView(pin)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // This is an exact string comparison, so leading zeros count. The stored PIN
                    // is read when OK is tapped, not when the dialog opens.
                    if (pin.getText().toString().equals(context.getSharedPreferences("streambox_sph", 0).getString("parental_pin", context.getString(R.string.parental_pin_default)))) {
                        listener.onFinished();
                    } else {
                        MessageUtils.show(context, context.getString(R.string.parental_pin_wrong), 0);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
