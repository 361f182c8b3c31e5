// Stand-in for the image library's request builder.
package imageload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import app.player.loaders.DownloadListener;

/**
 * Collects options, then into() reads the URL or file on the loader's pool, decodes it, rescales
 * it to the exact spec size if one was set, and posts the bitmap and callback to the main thread.
 */
public class ImageRequest {
    public final Spec spec = new Spec();
    final ImageLoader loader;
    final String url;
    boolean crop;
    int placeholderColor;
    // No fade-in: nothing fades here, so it is only kept.
    public boolean noFade;

    ImageRequest(ImageLoader loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    public ImageRequest centerCrop() {
        crop = true;
        return this;
    }

    public ImageRequest placeholder(int colorRes) {
        placeholderColor = colorRes;
        return this;
    }

    public void into(ImageView view, DownloadListener callback) {
        if (placeholderColor != 0) {
            view.setImageDrawable(new ColorDrawable(view.getContext().getColor(placeholderColor)));
        }
        if (crop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        loader.executor.execute(() -> {
            try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url.replace("file://", ""))) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalStateException("not an image: " + url);
                }
                Bitmap shown = spec.width > 0 ? Bitmap.createScaledBitmap(bitmap, spec.width, spec.height, true) : bitmap;
                loader.main.post(() -> {
                    view.setImageBitmap(shown);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    loader.main.post(() -> callback.onError(e));
                }
            }
        });
    }

    public static final class Spec {
        int width;
        int height;

        public void resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
