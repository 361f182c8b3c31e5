/*
 * Starts palette generation for a freshly loaded bitmap, then applies the activity's background
 * once if one is waiting. onBitmapLoaded builds a palette.PaletteBuilder and runs
 * palette.GenerateTask on AsyncTask's shared thread pool, passing a MultiActionCallback that wraps
 * this object. onComplete reads and clears the activity's pendingBackground flag.
 */
package app.player.handlers;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.activity.listeners.MultiActionCallback;
import app.player.loaders.BitmapListener;
import solrovex.player.activity.ui.MovieUIActivity;

public final class BitmapCallback implements BitmapListener {

    public final MovieUIActivity activity;

    public BitmapCallback(MovieUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Any exception from building the palette or starting the task is printed and not
        // rethrown, so the loader's caller never sees it.
        try {
            palette.PaletteBuilder builder = new palette.PaletteBuilder(bitmap);

            MultiActionCallback action = new MultiActionCallback(16, this);

            // Process the bitmap on a background thread
            new palette.GenerateTask(builder, 0, action).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, builder.bitmap);
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public final void onComplete() {
        // Runs only once per pending request
        if (Boolean.TRUE.equals(activity.pendingBackground)) {

            // The flag is cleared before the background is applied, so a later onComplete skips
            // this block.
            activity.pendingBackground = false;

            MovieUIActivity.applyBackground(activity);
        }
    }
}
