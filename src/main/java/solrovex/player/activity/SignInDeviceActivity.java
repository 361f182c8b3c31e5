/*
 * Takes an eight-character code from the device's ANDROID_ID and shows it. When the search button
 * is pressed with the server field filled, it asks that panel's device.php for the accounts linked
 * to the code. The request runs on a background thread, each JSON object becomes a DeviceItem, and
 * the UI thread then replaces the adapter's list with the result. An error or an empty answer is
 * also shown as a message. Back replaces this screen with SelectPlayerActivity.
 */
package solrovex.player.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import C5.DisplayHolder;
import app.adapter.DeviceListAdapter;
import base.ActivityHost;
import messages.MessageUtils;
import q9.ConnectTask;
import solrovex.player.R;
import u9.DeviceItem;
import utils.AppUtils;

/**
 * Sign-in by device code: the panel the user names lists the accounts linked to this device's
 * code, and a tap signs in with one. Sign-out lands here too; back leads to the sign-in choice.
 */
public class SignInDeviceActivity extends ActivityHost {
    public java.util.ArrayList items = new java.util.ArrayList();
    private DeviceListAdapter adapter;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_device);
        // The code is the start of the device id, the id support is also told.
        String id = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // Example: an id of "a1b2c3d4e5f6" gives "A1B2C3D4", and shorter ids are used whole.
        // Locale.ROOT keeps the upper-casing from depending on the device's language.
        code = id.substring(0, Math.min(8, id.length())).toUpperCase(Locale.ROOT);
        ((TextView) findViewById(R.id.device_code)).setText(getString(R.string.signin_device_code, code));
        adapter = new DeviceListAdapter(this, items, new DisplayHolder(this));
        ((RecyclerView) findViewById(R.id.device_list)).setAdapter(adapter);
        EditText server = findViewById(R.id.device_server);
        findViewById(R.id.device_search).setOnClickListener(v -> {
            if (SignInActivity.filled(server)) {
                load(ConnectTask.baseOf(server.getText().toString().trim()));
            }
        });
    }

    private void load(String server) {
        new Thread(() -> {
            ArrayList found = new ArrayList();
            String message;
            try {
                // Uri.encode escapes the code so that it is sent as a single query value.
                JSONArray list = new JSONArray(AppUtils.fetch(server + "device.php?code=" + Uri.encode(code), null));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject account = list.getJSONObject(i);
                    // getString throws when a key is missing, so one incomplete entry ends the
                    // loop. The entries read before it stay in found and are shown alongside the
                    // error.
                    found.add(new DeviceItem(account.getString("title"), account.getString("address"), account.getString("code")));
                }
                message = found.isEmpty() ? getString(R.string.signin_no_accounts) : null;
            } catch (Exception e) {
                // String.valueOf turns an exception without a message into the text "null", so a
                // failure always produces a message.
                message = String.valueOf(e.getMessage());
            }
            // The lambda needs a variable assigned only once, and message is assigned in two
            // branches.
            String shown = message;
            runOnUiThread(() -> {
                items.clear();
                items.addAll(found);
                adapter.notifyDataSetChanged();
                if (shown != null) {
                    MessageUtils.show(this, shown, 0);
                }
            });
        }).start();
    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing choice screen is brought forward with the
        // screens above it closed, and finish() removes this one.
        startActivity(new Intent(this, SelectPlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
