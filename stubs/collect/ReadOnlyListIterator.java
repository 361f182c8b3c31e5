// Stand-in for Guava's UnmodifiableListIterator: walks a list forward from an index.
package collect;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Forward only, unlike Guava's UnmodifiableListIterator, which also walks back.
 */
public final class ReadOnlyListIterator implements Iterator {
    public final List list;
    public int index;

    public ReadOnlyListIterator(List list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
