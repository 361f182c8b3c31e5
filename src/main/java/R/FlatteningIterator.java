/*
 * Returns elements in one of two modes, picked by the constructor and stored in kind. Mode 0 walks
 * a tree depth-first, returning each element before its children. After returning an element,
 * next() asks for that element's child iterator. A non-empty one becomes current, and the parent
 * iterator is pushed on a stack held in source. Exhausted iterators are popped until one with
 * elements remains. Mode 1 runs through the holder's sequence and maps each element through the
 * holder's transform. Both modes reject remove().
 */
package R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import iterables.ListReads;
import iterables.Lists;
import iterables.Source;
import markers.Marker;
import sequences.Wrapper;
import transforms.Holder2;

public final class FlatteningIterator implements Iterator, Marker {

    /**
     * 0 selects the tree walk and 1 the mapped sequence; next() branches on it.
     */
    public final int kind;
    /**
     * In mode 0 this is the stack of parent iterators, an ArrayList used last-in first-out; in
     * mode 1 it is the Holder2 whose transform is applied.
     */
    public final Object source;
    /**
     * The iterator being drained now; in mode 0 it changes as the walk goes down into children and
     * back up.
     */
    public Iterator current;

    public FlatteningIterator(Source root) {
        super();
        this.kind = 0;
        this.source = new ArrayList<>();
        this.current = root;
    }

    public FlatteningIterator(Holder2 holder) {
        super();
        this.kind = 1;
        this.source = holder;
        this.current = new Wrapper(holder.sequence);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // This works because next() has already climbed out of exhausted iterators: after
                // next() returns, current either has elements or the stack is empty, so current
                // alone answers for the whole tree.
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                {
                    Object element = this.current.next();
                    Iterator children = (Iterator) DescendantIterators.childIterators.invoke(element);
                    ArrayList stack = (ArrayList) this.source;
                    if (children != null && children.hasNext()) {
                        // Descend into the children and come back to the current iterator later
                        stack.add(this.current);
                        this.current = children;
                    } else {
                        // Example: root [A, B] where only A has children [a1]. next() returns A,
                        // pushes root and makes [a1] current. The next call returns a1; [a1] is
                        // now empty, so root is popped back and the following call returns B.
                        while (!this.current.hasNext() && !stack.isEmpty()) {
                            this.current = (Iterator) ListReads.last(stack);
                            if (stack.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            stack.remove(Lists.lastIndex(stack));
                        }
                    }
                    return element;
                }
            default:
                // The transform runs once per next() call, on the element just taken.
                return ((Holder2) this.source).transform.invoke(this.current.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
