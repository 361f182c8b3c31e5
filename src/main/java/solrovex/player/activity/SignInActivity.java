package solrovex.player.activity;

import base.ActivityHost;

public class SignInActivity extends ActivityHost {
    public Boolean isXuiLogin = Boolean.FALSE;
    public Boolean passwordVisible = Boolean.FALSE;
    public String suffix;
    public android.app.Dialog progressDialog;
    public android.view.View emptyContainer;
    public android.widget.EditText nameInput;
    public android.widget.EditText passwordField;
    public android.widget.EditText passwordInput;
    public android.widget.EditText urlInput;
    public android.widget.EditText usernameInput;
    public app.adapter.MediaListAdapter adapter;
    public database.AnalyticsTracker database;
    public session.SessionStore sessionStore;
    public static int ID;
    public static void setFormEnabled(SignInActivity activity, boolean enabled) {
    }
}
