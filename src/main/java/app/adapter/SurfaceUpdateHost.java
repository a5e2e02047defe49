/*
 * Keeps pending surface-update callbacks in two places: an ordered list inside State that may hold
 * duplicates, and an unordered set of active ones that holds each callback once.
 */
package app.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/** Holds the pending surface-update callbacks: in its state's list and among the active ones. */
public class SurfaceUpdateHost {
    public final State state = new State();

    public final Collection<Object> activeCallbacks = new HashSet<>();

    public static final class State {
        public final List<Object> callbacks = new ArrayList<>();
    }
}
