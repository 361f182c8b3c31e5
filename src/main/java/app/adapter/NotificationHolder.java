/*
 * Two-line row holder for notices, adding nothing to SlotHolder.
 */
package app.adapter;

import android.view.View;

public final class NotificationHolder extends SlotHolder {
    public NotificationHolder(View view) {
        super(view);
    }
}
