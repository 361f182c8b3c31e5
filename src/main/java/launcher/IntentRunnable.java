package launcher;

import android.content.Context;
import android.content.Intent;

import callbacks.ItemOpenListener;

/**
 * Starts a screen once a prompt lets it through (kind 24: the parental PIN).
 */
public final class IntentRunnable implements ItemOpenListener {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public IntentRunnable(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void onFinished() {
        context.startActivity(intent);
    }
}
