/*
 * Unsynchronized box, so threads that share it must order their reads and writes by other means.
 */
package common;

/** A mutable reference that a task shares with the code that set it up. */
public final class ValueHolder {
    public Object value;
}
