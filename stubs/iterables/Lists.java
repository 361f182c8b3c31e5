// Stand-in for Kotlin's List.lastIndex.
package iterables;

import java.util.List;

public final class Lists {
    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
