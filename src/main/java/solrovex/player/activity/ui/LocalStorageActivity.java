/*
 * Lists the files in the app's external Movies folder in the shared list screen, with its search
 * box and category list hidden. Each file becomes a LocalFileItem holding its name and absolute
 * path, kept in files, which the adapter receives together with a MultiActionCallback of kind 17;
 * the empty view appears when the folder holds nothing.
 */
package solrovex.player.activity.ui;

import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.activity.listeners.MultiActionCallback;
import app.adapter.ItemAdapter;
import app.model.LocalFileItem;
import base.ActivityHost;
import solrovex.player.R;
import solrovex.player.activity.ListScreen;

/**
 * The videos in the app's own movies folder; a tap plays one.
 */
public class LocalStorageActivity extends ActivityHost {
    public java.util.ArrayList files = new java.util.ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = ListScreen.open(this, -1, v -> finish(), null, null);
        // 8 is View.GONE and 0 is View.VISIBLE.
        findViewById(R.id.search_box).setVisibility(8);
        findViewById(R.id.category_list).setVisibility(8);
        // listFiles returns null when the folder cannot be listed; the loop then treats it as
        // empty.
        File[] found = getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        for (File file : found == null ? new File[0] : found) {
            files.add(new LocalFileItem(file.getName(), file.getAbsolutePath()));
        }
        list.setAdapter(new ItemAdapter(files, new MultiActionCallback(17, this)));
        // Decided once here, after the list is built.
        findViewById(R.id.empty_view).setVisibility(files.isEmpty() ? 0 : 8);
    }
}
