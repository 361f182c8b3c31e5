package solrovex.player.activity;

import android.os.Bundle;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.ItemAdapter;
import app.callback.IntentRunnable;
import app.model.PlaylistItem;
import base.ActivityHost;
import solrovex.player.R;

/**
 * The sign-in choice: how to use the app (panel account, playlist, device code, single URL, saved
 * users, downloads, local files) and the support contacts.
 */
public class SelectPlayerActivity extends ActivityHost {
    public String contactOne;
    public String contactTwo;
    public String myId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_list);
        contactOne = getString(R.string.signin_contact_one);
        contactTwo = getString(R.string.signin_contact_two);
        myId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The rows are named by the strings the click listener matches them against.
        ArrayList items = new ArrayList();
        for (int name : new int[]{R.string.txt_TITLE_XTREAMS_ACCOUNT, R.string.txt_TITLE_STREAM_ACCOUNT, R.string.add_playlist, R.string.sign_in_code, R.string.txt_ONE_PLAYER, R.string.txt_USERS_LIST, R.string.txt_DOWNLOADS, R.string.txt_LOCAL_FILES, R.string.support_center_one, R.string.support_center_two}) {
            items.add(new PlaylistItem(getString(name)));
        }
        ((RecyclerView) findViewById(R.id.item_list)).setAdapter(new ItemAdapter(items, new IntentRunnable(this, items)));
    }
}
