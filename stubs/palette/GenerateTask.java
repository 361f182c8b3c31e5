// Stand-in for androidx.palette's background generate task: builds the palette off the main
// thread and hands it to the listener on the main thread.
package palette;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.activity.listeners.MultiActionCallback;

public final class GenerateTask extends AsyncTask<Bitmap, Void, PaletteBuilder> {
    public final PaletteBuilder builder;
    // 0 is the only role: generate the builder's palette
    public final int kind;
    public final MultiActionCallback listener;

    public GenerateTask(PaletteBuilder builder, int kind, MultiActionCallback listener) {
        this.builder = builder;
        this.kind = kind;
        this.listener = listener;
    }

    // A failure is logged and the listener gets null
    @Override
    protected PaletteBuilder doInBackground(Bitmap... bitmaps) {
        try {
            return builder.generate();
        } catch (Exception e) {
            Log.e("Palette", "Exception thrown during async generate", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(PaletteBuilder palette) {
        listener.onGenerated(palette);
    }
}
