// Stand-in for androidx.palette's background generate task: builds the palette off the main
// thread and hands it to the listener on the main thread.
package L1;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import app.activity.listeners.MultiActionCallback;

public final class d_2 extends AsyncTask<Bitmap, Void, e_2> {
    public final e_2 builder;
    // 0 is the only role: generate the builder's palette
    public final int kind;
    public final MultiActionCallback listener;

    public d_2(e_2 builder, int kind, MultiActionCallback listener) {
        this.builder = builder;
        this.kind = kind;
        this.listener = listener;
    }

    // A failure is logged and the listener gets null
    @Override
    protected e_2 doInBackground(Bitmap... bitmaps) {
        try {
            return builder.generate();
        } catch (Exception e) {
            Log.e("Palette", "Exception thrown during async generate", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(e_2 palette) {
        listener.onGenerated(palette);
    }
}
