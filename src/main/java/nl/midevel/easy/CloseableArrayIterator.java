/*
 * Wraps the list's own iterator so a plain list can be used wherever a closeable iterator is
 * expected.
 */
package nl.midevel.easy;

import java.util.Iterator;
import java.util.List;

/** Iterates a list in order; closing releases nothing. */
public class CloseableArrayIterator<T> implements CloseableIterator<T> {

    private Iterator<T> items;

    public CloseableArrayIterator(List<T> items) {
        this.items = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public T next() {
        return items.next();
    }

    /**
     * Holds no resource, so close does nothing and iteration may continue afterwards.
     */
    @Override
    public void close() {
    }
}
