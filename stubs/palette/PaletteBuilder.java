// Stand-in for androidx.palette's Palette.Builder and the Palette it makes: the dominant colour of
// a bitmap. The caller reads the builder's bitmap and starts its generate task itself, so the real
// library (whose bitmap field and task are private) can't serve.
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;

public final class PaletteBuilder {
    public final Bitmap bitmap;
    // 0 until generate() has run, or when the bitmap has no mostly-opaque pixel
    public int dominantColor;

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Samples at most about 100 x 100 pixels, groups them by colour with 4 bits per channel, and
     * takes the average colour of the largest group.
     */
    public PaletteBuilder generate() {
        int stepX = Math.max(1, bitmap.getWidth() / 100);
        int stepY = Math.max(1, bitmap.getHeight() / 100);
        HashMap<Integer, long[]> groups = new HashMap<>();
        long[] largest = null;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int color = bitmap.getPixel(x, y);
                if (Color.alpha(color) < 128) {
                    continue;
                }
                int key = (color >> 12 & 0xF00) | (color >> 8 & 0xF0) | (color >> 4 & 0xF);
                long[] sum = groups.computeIfAbsent(key, k -> new long[4]);
                sum[0] += Color.red(color);
                sum[1] += Color.green(color);
                sum[2] += Color.blue(color);
                sum[3]++;
                if (largest == null || sum[3] > largest[3]) {
                    largest = sum;
                }
            }
        }
        dominantColor = largest == null ? 0
                : Color.rgb((int) (largest[0] / largest[3]), (int) (largest[1] / largest[3]), (int) (largest[2] / largest[3]));
        return this;
    }
}
