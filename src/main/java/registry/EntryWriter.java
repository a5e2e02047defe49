/*
 * Caches the index's headers as a list; refresh() recopies them only when changed is set, so code
 * that edits the index must set that flag.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

/** Writes the entries' headers in position order; refresh() rebuilds that order once the index has changed. */
public final class EntryWriter {
    public final PositionContainer positions = new PositionContainer();

    public boolean changed;

    public final List<EntryHeader> orderedHeaders = new ArrayList<>();

    public void refresh() {
        if (changed) {
            orderedHeaders.clear();
            // TreeMap values come out in ascending position order.
            orderedHeaders.addAll(positions.index.headers.values());
            changed = false;
        }
    }
}
