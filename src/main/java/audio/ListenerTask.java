/*
 * Runnable that delivers the stored value to the observer's onNewData on whatever thread runs it;
 * the kind argument is not kept.
 */
package audio;

/** Kind 18: sends the listener a value. */
public final class ListenerTask implements Runnable {
    public final app.adapter.StateObserver listener;
    public final Object value;

    public ListenerTask(int kind, app.adapter.StateObserver listener, Object value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        listener.onNewData(value);
    }
}
