// Stand-in for a Kotlin Sequence's iterator: walks the sequence's elements in order.
package sequences;

import java.util.Iterator;

public final class Wrapper implements Iterator {
    public final Iterator elements;

    public Wrapper(Info sequence) {
        this.elements = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return elements.hasNext();
    }

    @Override
    public Object next() {
        return elements.next();
    }
}
