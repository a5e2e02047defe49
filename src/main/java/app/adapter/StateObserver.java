/*
 * Callback invoked with each new value of the state it watches.
 */
package app.adapter;

/** Observes a value that changes, such as an encoder's state. */
public interface StateObserver {
    void onNewData(Object value);
}
