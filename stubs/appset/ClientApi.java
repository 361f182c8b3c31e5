// Stand-in for the app set ID client used as fallback: the ID is a random UUID kept in this app's
// preferences, made on first request.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.PendingTask;

public final class ClientApi {
    public final Context context;

    public ClientApi(Context context) {
        this.context = context;
    }

    public PendingTask requestInfo() {
        SharedPreferences prefs = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new PendingTask(id, null);
    }
}
