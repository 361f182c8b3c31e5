package u2;

import android.app.Activity;
import android.content.SharedPreferences;

import callbacks.LoginListener;
import database.AnalyticsTracker;
import messages.MessageUtils;
import u9.UserItem;
import session.SessionStore;
import solrovex.player.R;
import utils.AppUtils;

/**
 * What a login started outside the sign-in form does with its result: 14 a saved user, 16 an
 * account linked to this device, 24 a playlist. A granted login is saved and opens its home; a
 * refused one shows the panel's reason.
 */
public final class UserLoginAction implements LoginListener {
    public final int kind;
    public final Activity activity;
    public final Object data;
    // Whether the login is also added to the saved users.
    public final boolean save;

    public UserLoginAction(int kind, Activity activity, Object data, boolean save) {
        this.kind = kind;
        this.activity = activity;
        this.data = data;
        this.save = save;
    }

    @Override
    public void showEmptyState() {
        MessageUtils.show(activity, activity.getString(R.string.signing_in), 0);
    }

    @Override
    public void onSignInResult(String status, String username, String password, String expDate, int isTrial, String activeCons, String createdAt, String maxConnections, String serverUrl, String port, String httpsPort, String outputFormats, boolean https, String userStatus, int auth, String timeNow, String timezone, String protocol, String rtmpPort, String timestamp, int messageCount, String message, String formats) {
        if (activity.isFinishing()) {
            return;
        }
        if (!status.equals("1")) {
            MessageUtils.show(activity, message.isEmpty() ? activity.getString(R.string.login_failed) : message, 1);
            return;
        }
        SessionStore store = new SessionStore(activity);
        store.saveAccountInfo(username, password, expDate, isTrial, activeCons, createdAt, maxConnections, serverUrl, port, httpsPort, https, userStatus, auth, timeNow, timezone, protocol, rtmpPort, timestamp, messageCount, message, formats);
        store.setStreamFormat(outputFormats.isEmpty() ? 0 : outputFormats.contains("m3u8") ? 2 : 1);
        store.setLoginType(kind == 14 && "xui".equals(((UserItem) data).type) ? "one_ui" : "stream");
        if (save) {
            new AnalyticsTracker(activity).insertLogin(new UserItem("", username, username, password, serverUrl, "stream"));
        }
        store.editor.putBoolean("islogged", true).apply();
        AppUtils.openMainScreen(activity);
    }

    // The playlist was read (or not) into the catalogue; a read one becomes the signed-in login.
    public void onPlaylistResult(boolean ok, String message) {
        if (activity.isFinishing()) {
            return;
        }
        if (!ok) {
            MessageUtils.show(activity, message, 1);
            return;
        }
        SessionStore store = new SessionStore(activity);
        store.setPlaylistName((String) data);
        store.setLoginType("playlist");
        SharedPreferences.Editor editor = store.editor;
        editor.putBoolean("islogged", true).apply();
        AppUtils.openMainScreen(activity);
    }
}
