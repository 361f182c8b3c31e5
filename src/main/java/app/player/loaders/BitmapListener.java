/*
 * Callback contract with one method that receives a Bitmap and a separate no-argument onComplete.
 */
package app.player.loaders;

import android.graphics.Bitmap;

public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);
    void onComplete();
}
