/*
 * Keeps saved logins, single streams, downloads, favourites and resume positions in one SQLite
 * file that is opened writable when the object is built. Saved logins and single streams are read
 * back in id order. Readers rebuild model objects from column positions, so column order and
 * constructor argument order must stay in step. Resume positions are replaced rather than updated,
 * which leaves one row per id and title.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.model.DownloadItem;
import app.model.FavoriteMovie;
import app.model.LiveChannelItem;
import u9.SingleStreamItem;
import u9.UserItem;

/**
 * The app's SQLite database: saved logins, single streams, downloads, favourites and resume
 * positions. Callers reach the database as both database and db.
 */
public final class AnalyticsTracker extends SQLiteOpenHelper {
    /**
     * database and db refer to the same writable handle.
     */
    public final SQLiteDatabase database;
    public final SQLiteDatabase db;

    public AnalyticsTracker(Context context) {
        // The version is fixed at 1, so an existing file never reaches onUpgrade.
        super(context, "streambox.db", null, 1);
        // The first open runs onCreate, and this does disk work on the calling thread.
        this.database = getWritableDatabase();
        this.db = database;
    }

    @Override
    public void onCreate(SQLiteDatabase d) {
        // getUsers reads these columns by index in this order: id, name, username, password, url,
        // type.
        d.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, username TEXT, password TEXT, url TEXT, type TEXT)");
        d.execSQL("CREATE TABLE single (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
        // The tables that hold stream_id have no key, so inserting the same stream twice leaves
        // two rows; containsItem only checks for at least one.
        d.execSQL("CREATE TABLE download_movie (stream_id TEXT, title TEXT, image_path TEXT, file_path TEXT, container TEXT)");
        d.execSQL("CREATE TABLE fav_live (stream_id TEXT, name TEXT, icon TEXT, category_id TEXT, url TEXT)");
        d.execSQL("CREATE TABLE fav_movie (stream_id TEXT, name TEXT, icon TEXT, rating TEXT, container TEXT)");
        // Both seek tables are looked up by the pair id and title.
        d.execSQL("CREATE TABLE movie_seek (id TEXT, title TEXT, position INTEGER)");
        d.execSQL("CREATE TABLE epi_seek (id TEXT, title TEXT, position INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
    }

    /**
     * The table must have a stream_id column: fav_live, fav_movie or download_movie. The cursor is
     * closed by try-with-resources before the Boolean returns.
     */
    public Boolean containsItem(String table, String streamId) {
        try (Cursor c = database.query(table, null, "stream_id=?", new String[]{streamId}, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    public Boolean exists(String table, String streamId) {
        return containsItem(table, streamId);
    }

    // The flag is kept for callers that pass one; every insert is a plain row.
    public long insertItem(String table, Object item, int flag) {
        ContentValues v = new ContentValues();
        if (item instanceof LiveChannelItem) {
            LiveChannelItem ch = (LiveChannelItem) item;
            v.put("stream_id", ch.streamId);
            v.put("name", ch.name);
            v.put("icon", ch.icon);
            v.put("category_id", ch.categoryId);
            v.put("url", ch.url);
        } else {
            FavoriteMovie movie = (FavoriteMovie) item;
            v.put("stream_id", movie.id);
            v.put("name", movie.name);
            v.put("icon", movie.icon);
            v.put("rating", movie.rating);
            v.put("container", movie.container);
        }
        return database.insert(table, null, v);
    }

    public long insert(String table, Object item, int flag) {
        return insertItem(table, item, flag);
    }

    /**
     * Returns the new row id, or -1 if the insert fails.
     */
    public long insertLogin(UserItem login) {
        ContentValues v = new ContentValues();
        v.put("name", login.name);
        v.put("username", login.userName);
        v.put("password", login.password);
        v.put("url", login.url);
        v.put("type", login.type);
        return database.insert("users", null, v);
    }

    public ArrayList<UserItem> getUsers() {
        ArrayList<UserItem> list = new ArrayList<>();
        // Rows are sorted by id, so the oldest saved login comes first.
        try (Cursor c = database.query("users", null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                // The id is an INTEGER column read with getString, so it reaches UserItem as text.
                list.add(new UserItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5)));
            }
        }
        return list;
    }

    public long insertSingle(String title, String url) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("url", url);
        return database.insert("single", null, v);
    }

    public ArrayList<SingleStreamItem> getSingleStreams() {
        ArrayList<SingleStreamItem> list = new ArrayList<>();
        try (Cursor c = database.query("single", null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new SingleStreamItem(c.getString(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public void insertDownload(DownloadItem item, String imagePath, String filePath) {
        ContentValues v = new ContentValues();
        v.put("stream_id", item.streamId);
        v.put("title", item.title);
        v.put("image_path", imagePath);
        v.put("file_path", filePath);
        v.put("container", item.extension);
        database.insert("download_movie", null, v);
    }

    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> list = new ArrayList<>();
        // No order is given, so SQLite decides the row order.
        try (Cursor c = database.query("download_movie", null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                // Column 1, the title, is passed before column 0, the stream_id, to match
                // DownloadItem's argument order.
                list.add(new DownloadItem(c.getString(1), c.getString(0), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }

    public Boolean isDownloaded(String streamId, String extension) {
        // Both the stream and the container must match; the same stream saved with a different
        // extension counts as not downloaded.
        try (Cursor c = database.query("download_movie", null, "stream_id=? AND container=?", new String[]{streamId, extension}, null, null, null)) {
            return c.getCount() > 0;
        }
    }

    /**
     * table is movie_seek or epi_seek. When no row matches, the result is 0, so playback starts
     * from the beginning.
     */
    public long getSeekPosition(String table, String id, String title) {
        try (Cursor c = database.query(table, new String[]{"position"}, "id=? AND title=?", new String[]{id, title}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    public void saveSeekPosition(String table, String id, String title, long position) {
        // Deleting first keeps at most one row per id and title: saving 5000 and then 9000 leaves
        // only 9000.
        removeSeekPosition(table, id, title);
        ContentValues v = new ContentValues();
        v.put("id", id);
        v.put("title", title);
        v.put("position", position);
        database.insert(table, null, v);
    }

    public void removeSeekPosition(String table, String id, String title) {
        database.delete(table, "id=? AND title=?", new String[]{id, title});
    }

    // Signing out forgets what belonged to the account: favourites and resume positions.
    public void clear() {
        // Saved logins, single streams and downloads are left in place.
        for (String table : new String[]{"fav_live", "fav_movie", "movie_seek", "epi_seek"}) {
            database.delete(table, null, null);
        }
    }

    public void clearAll() {
        clear();
    }
}
