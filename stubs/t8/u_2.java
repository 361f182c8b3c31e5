// Stand-in for the renamed image loader; hands on to imageload.ImageLoader.
package t8;

import imageload.ImageLoader;

public final class u_2 {
    private static final u_2 INSTANCE = new u_2();

    public static u_2 d() {
        return INSTANCE;
    }

    public z_2 e(String url) {
        return new z_2(ImageLoader.get().load(url));
    }
}
