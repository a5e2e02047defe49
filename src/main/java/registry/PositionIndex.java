/*
 * The TreeMap keeps keys sorted, so its values come out in ascending position.
 */
package registry;

import java.util.Map;
import java.util.TreeMap;

/** The headers by entry position, in position order. */
public final class PositionIndex {
    public final Map<Integer, EntryHeader> headers = new TreeMap<>();
}
