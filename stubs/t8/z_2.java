// Stand-in for the renamed image request builder; hands on to imageload.ImageRequest.
package t8;

import android.widget.ImageView;

import app.player.loaders.DownloadListener;
import imageload.ImageRequest;

public final class z_2 {
    public final ImageRequest.Spec b;
    // No-fade flag: nothing fades here, so it is only kept.
    public boolean c;
    private final ImageRequest request;

    z_2(ImageRequest request) {
        this.request = request;
        this.b = request.spec;
    }

    public void a() {
        request.centerCrop();
    }

    public void f(int placeholderRes) {
        request.placeholder(placeholderRes);
    }

    public void d(ImageView view, DownloadListener callback) {
        request.into(view, callback);
    }
}
