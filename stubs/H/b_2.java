// Stand-in for the renamed ContextCompat.getColor.
package H;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
