/*
 * Lists the saved downloads in a six-column grid. onReload refills the list from the adapter's
 * database and shows the empty view when nothing is saved.
 */
package solrovex.player.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import R.MultiAdapter;
import app.adapter.DownloadAdapter;
import base.ActivityHost;
import solrovex.player.R;

/**
 * The saved films: a tap plays one, a long-press deletes it.
 */
public class DownloadActivity extends ActivityHost {
    public static int statusCode;
    public java.util.ArrayList downloads = new java.util.ArrayList();
    private DownloadAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setTitle(R.string.txt_DOWNLOADS);
        // Built before onReload is called, because onReload reads the downloads from
        // adapter.database.
        adapter = new DownloadAdapter(this, downloads, new MultiAdapter(0, this));
        RecyclerView list = findViewById(R.id.rv_downloads);
        list.setLayoutManager(new GridLayoutManager(this, 6));
        list.setAdapter(adapter);
        onReload(true);
    }

    public void onReload(Boolean value) {
        downloads.clear();
        downloads.addAll(adapter.database.getDownloads());
        adapter.notifyDataSetChanged();
        // 0 and 8 are View.VISIBLE and View.GONE.
        findViewById(R.id.downloads_empty).setVisibility(downloads.isEmpty() ? 0 : 8);
    }
}
