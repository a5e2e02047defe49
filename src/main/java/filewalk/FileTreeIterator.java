/*
 * Thin Iterator that passes every hasNext and next call straight to the filter's iterator, so it
 * keeps the filter's order and end.
 */
package filewalk;

import java.util.Iterator;

import sequences.WalkFilter;

/** Iterates over what the filter keeps. */
public final class FileTreeIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public FileTreeIterator(WalkFilter filter) {
        // The filter's iterator is taken once, so each instance walks the filter a single time.
        iterator = filter.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
