// Stand-in for androidx.palette's Palette.Builder and the Palette it makes: the dominant colour of
// a bitmap.
package L1;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;

public final class e_2 {
    public final Bitmap d;
    // 0 until generate() has run, or when the bitmap has no mostly-opaque pixel
    public int dominantColor;

    public e_2(Bitmap bitmap) {
        this.d = bitmap;
    }

    /**
     * Samples at most about 100 x 100 pixels, groups them by colour with 4 bits per channel, and
     * takes the average colour of the largest group.
     */
    public e_2 generate() {
        int stepX = Math.max(1, d.getWidth() / 100);
        int stepY = Math.max(1, d.getHeight() / 100);
        HashMap<Integer, long[]> groups = new HashMap<>();
        long[] largest = null;
        for (int y = 0; y < d.getHeight(); y += stepY) {
            for (int x = 0; x < d.getWidth(); x += stepX) {
                int color = d.getPixel(x, y);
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
