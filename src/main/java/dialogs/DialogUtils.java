package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;

import app.activity.listeners.ViewClickListener;
import app.adapter.TaskRunner;
import engine.StandInPlayer;
import playback.PlaybackSession;
import session.SessionStore;
import solrovex.player.R;

public final class DialogUtils {
    // Dialogs opened here that are still up; a picked choice closes them all.
    private static final ArrayList<Dialog> open = new ArrayList<>();

    public static AlertDialog keep(AlertDialog dialog) {
        open.add(dialog);
        dialog.setOnDismissListener(d -> open.remove(d));
        return dialog;
    }

    public static void dismissAll() {
        for (Dialog dialog : new ArrayList<>(open)) {
            dialog.dismiss();
        }
    }

    // Deleting a saved entry asks first; the runner deletes it on "yes".
    public static void showConfirmDialog(Context context, TaskRunner runner) {
        keep(new AlertDialog.Builder(context).setMessage(R.string.confirm_delete).setPositiveButton(android.R.string.yes, (d, w) -> runner.execute()).setNegativeButton(android.R.string.no, null).show());
    }

    // A section's re-sync offer: shows when it was last synced and runs the callback's sync on "yes".
    public static void showDateDialog(Activity activity, String key, Object cb) {
        keep(new AlertDialog.Builder(activity).setTitle(R.string.resync_title).setMessage(activity.getString(R.string.last_update, new SessionStore(activity).getDate(key))).setPositiveButton(android.R.string.yes, (d, w) -> resync(cb)).setNegativeButton(android.R.string.no, null).show());
    }

    public static void showResyncDialog(Activity activity, String key, Object cb) {
        showDateDialog(activity, key, cb);
    }

    public static void showUpdateDialog(Activity activity, String key, Object cb) {
        showDateDialog(activity, key, cb);
    }

    private static void resync(Object cb) {
        if (cb instanceof callback.ConfirmCallback) {
            ((callback.ConfirmCallback) cb).runAction();
        } else if (cb instanceof callbacks.ConfirmCallback) {
            ((callbacks.ConfirmCallback) cb).onOptionSelected();
        } else {
            ((app.player.dialogs.ConfirmCallback) cb).onConfirm();
        }
    }

    // The home screens' exit question; its "yes" leaves the app.
    public static void showDialog(Activity activity) {
        AlertDialog dialog = keep(new AlertDialog.Builder(activity).setMessage(R.string.exit_question).setPositiveButton(android.R.string.yes, null).setNegativeButton(android.R.string.no, null).show());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ViewClickListener(dialog, 22, activity));
    }

    // The streams the player opened, to pick from; a stand-in engine has one per opened URL.
    public static void showTrackSelection(Activity activity, PlaybackSession player, boolean live) {
        CharSequence[] tracks = ((StandInPlayer) player).getTracks().toArray(new CharSequence[0]);
        keep(new AlertDialog.Builder(activity).setTitle(live ? R.string.tracks_live : R.string.tracks).setSingleChoiceItems(tracks, 0, (d, w) -> d.dismiss()).show());
    }
}
