/*
 * Tracks instances given to the Dart side without keeping them alive. Each instance is held
 * through a WeakReference, and containsInstance scans the list comparing by identity, not by
 * equals.
 */
package common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** The native instances that the Dart side knows of, held weakly and looked up by identity. */
public final class InstanceManager {
    private final List<WeakReference<Object>> instances = new ArrayList<>();

    public synchronized void addHostCreatedInstance(Object instance) {
        instances.add(new WeakReference<>(instance));
    }

    public synchronized boolean containsInstance(Object instance) {
        for (WeakReference<Object> reference : instances) {
            // Once any referent has been collected, its reference returns null, so
            // containsInstance(null) returns true.
            if (reference.get() == instance) {
                return true;
            }
        }
        return false;
    }
}
