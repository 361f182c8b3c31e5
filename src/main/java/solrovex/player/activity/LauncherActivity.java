package solrovex.player.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.activity.listeners.LauncherDialogListener;
import app.activity.listeners.LauncherTask;
import base.ActivityHost;
import solrovex.player.R;
import utils.AppUtils;

/**
 * The app's start: shows its name for a moment, then opens what the saved login leads to.
 */
public class LauncherActivity extends ActivityHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        retry();
    }

    // The saved login picks the route: 0 a single stream, 1 local files, 2 a playlist, 3 a panel
    // account, 4 nobody signed in.
    public void retry() {
        SharedPreferences prefs = getSharedPreferences("streambox_sph", 0);
        String type = prefs.getString("login_type", "none");
        int mode = type.equals("single_stream") ? 0 : type.equals("videos") ? 1 : !prefs.getBoolean("islogged", false) ? 4 : type.equals("playlist") ? 2 : 3;
        new Handler(Looper.getMainLooper()).postDelayed(new LauncherTask(this, mode), 1000);
    }

    // A panel account needs the network; without it the start offers to try again or close.
    public static void continueLaunch(LauncherActivity activity) {
        if (AppUtils.isNetworkAvailable(activity)) {
            AppUtils.launch(activity);
        } else {
            new AlertDialog.Builder(activity).setMessage(R.string.no_internet).setCancelable(false)
                    .setPositiveButton(R.string.retry, new LauncherDialogListener(activity, 0))
                    .setNegativeButton(R.string.close, new LauncherDialogListener(activity, 1)).show();
        }
    }
}
