/*
 * Holds observers in insertion order, mapped to their executors, plus the latest state to send; it
 * does no locking of its own.
 */
package encoder;

import java.util.LinkedHashMap;
import java.util.Map;

/** An encoder's state observers, each with its executor, and the current state they are sent. */
public final class ListenerRegistry {
    public final Map listeners = new LinkedHashMap();
    public Object currentState;
}
