/*
 * Builds the sign-in form and a theme list from R.array.signin_themes. On the button, all four
 * fields must be filled. Then either a theme string is saved for the chosen row, or row 1 is
 * flagged as the XUI login. A ConnectTask is started with the trimmed URL and a login body, and
 * its result goes to PlayerCallback mode 12. The static filled check is also used by
 * SignInDeviceActivity, and setFormEnabled switches the form's four inputs and button together.
 */
package solrovex.player.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import B8.DialogController;
import C5.DisplayHolder;
import app.activity.listeners.PlayerCallback;
import app.activity.listeners.ViewClickListener;
import app.adapter.MediaListAdapter;
import app.model.ChannelItem;
import base.ActivityHost;
import database.AnalyticsTracker;
import q9.ConnectTask;
import session.SessionStore;
import solrovex.player.R;
import utils.AppUtils;

/**
 * Sign-in to a panel with server, user and password; the list above the form picks the home theme
 * the login opens.
 */
public class SignInActivity extends ActivityHost {
    // The theme saved for each row; the One UI row is a login type of its own instead.
    private static final String[] THEMES = {"movie_ui", "", "black_panther", "vui", "christmas"};
    public Boolean isXuiLogin = Boolean.FALSE;
    public Boolean passwordVisible = Boolean.FALSE;
    public String suffix;
    public Dialog progressDialog;
    public View emptyContainer;
    public EditText nameInput;
    public EditText passwordField;
    public EditText passwordInput;
    public EditText urlInput;
    public EditText usernameInput;
    public MediaListAdapter adapter;
    public AnalyticsTracker database;
    public SessionStore sessionStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        database = new AnalyticsTracker(this);
        sessionStore = new SessionStore(this);
        nameInput = findViewById(R.id.sign_in_name);
        urlInput = findViewById(R.id.sign_in_url);
        usernameInput = findViewById(R.id.sign_in_user);
        // passwordInput and passwordField refer to the same view.
        passwordInput = passwordField = findViewById(R.id.sign_in_password);
        emptyContainer = findViewById(R.id.theme_hint);
        // Not cancelable, so the user cannot dismiss the dialog while a login is in progress.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.signing_in));
        dialog.setCancelable(false);
        progressDialog = dialog;
        ArrayList themes = new ArrayList();
        for (String title : getResources().getStringArray(R.array.signin_themes)) {
            themes.add(new ChannelItem(title));
        }
        adapter = new MediaListAdapter(this, themes, new DisplayHolder(this));
        ((RecyclerView) findViewById(R.id.theme_list)).setAdapter(adapter);
        ImageView toggle = findViewById(R.id.password_toggle);
        toggle.setOnClickListener(new ViewClickListener(this, 2, toggle));
        // Support is told which device asks.
        suffix = " Meu Id: " + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        findViewById(R.id.sign_in_support).setOnClickListener(new ViewClickListener(this, 1, getString(R.string.signin_contact_one)));
        findViewById(R.id.sign_in_button).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        // The fields are passed bottom-up, so when several are empty, focus ends on the name field
        // at the top.
        if (!filled(passwordInput, usernameInput, urlInput, nameInput)) {
            return;
        }
        // Row 1 is the entry whose THEMES slot is "", and no theme is saved for it.
        isXuiLogin = adapter.selectedPosition == 1;
        if (!isXuiLogin) {
            // adapter.selectedPosition must be one of THEMES' five indexes; for example, row 2
            // saves "black_panther".
            sessionStore.editor.putString("theme", THEMES[adapter.selectedPosition]).apply();
        }
        // Only the URL is trimmed; username and password go into the login body as typed.
        new ConnectTask(new PlayerCallback(12, this), urlInput.getText().toString().trim(), DialogController.createLoginBody(usernameInput.getText().toString(), passwordInput.getText().toString())).execute();
    }

    // Empty fields get an error; given bottom-up, focus lands on the topmost empty one.
    public static boolean filled(EditText... fields) {
        EditText empty = null;
        for (EditText field : fields) {
            // Clearing first means a field that has since been filled loses its old error.
            field.setError(null);
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(AppUtils.formatError(field.getContext().getString(R.string.required_field)));
                // Each empty field replaces the last one found, so the final empty field in
                // argument order gets the focus.
                empty = field;
            }
        }
        if (empty != null) {
            empty.requestFocus();
        }
        // True only when no field is empty; with no fields passed at all, it returns true.
        return empty == null;
    }

    public static void setFormEnabled(SignInActivity activity, boolean enabled) {
        // The four inputs and the sign-in button are switched together, so none is left active
        // while the others are off.
        for (int id : new int[]{R.id.sign_in_name, R.id.sign_in_url, R.id.sign_in_user, R.id.sign_in_password, R.id.sign_in_button}) {
            activity.findViewById(id).setEnabled(enabled);
        }
    }
}
