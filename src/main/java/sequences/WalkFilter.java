/*
 * Wraps Kotlin's lazy Sequence filter: nothing is tested until iteration, and each iterator() call
 * runs the predicate over the source again.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Case 0, the only one built: the elements of the source for which the predicate answers TRUE. */
public final class WalkFilter implements Sequence<Object> {
    private final Sequence<Object> filtered;

    public WalkFilter(Sequence<?> source, Function1 predicate, int kind) {
        // The predicate must answer a Boolean; a null answer fails when unboxed.
        filtered = SequencesKt.filter((Sequence<Object>) source, element -> (Boolean) predicate.invoke(element));
    }

    @Override
    public Iterator<Object> iterator() {
        return filtered.iterator();
    }
}
