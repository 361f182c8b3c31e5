// Stand-in for Firebase In-App Messaging's display controller: shows the current message in a
// dialog over an activity; dismissing it frees the slot for the next message.
package inappdisplay;

import android.app.Activity;
import android.app.AlertDialog;

import displaycallback.DisplayCallbacks;
import messagemodel.InAppMessageData;

public final class MessageDisplayController {
    // Whoever owns the display; it must be set before a message can be shown
    public final Object presenter;
    public InAppMessageData currentMessage;
    public DisplayCallbacks currentCallbacks;

    public MessageDisplayController(Object presenter) {
        this.presenter = presenter;
    }

    public void showOn(Activity activity) {
        InAppMessageData message = currentMessage;
        new AlertDialog.Builder(activity)
                .setTitle(message.title)
                .setMessage(message.body)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    DisplayCallbacks callbacks = currentCallbacks;
                    currentMessage = null;
                    currentCallbacks = null;
                    if (callbacks != null) {
                        callbacks.messageDismissed(message);
                    }
                })
                .show();
    }
}
