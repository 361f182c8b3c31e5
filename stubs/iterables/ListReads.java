// Stand-in for Kotlin's List.last().
package iterables;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Gives a list's final element; an empty list throws.
 */
public final class ListReads {
    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
