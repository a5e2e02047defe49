package app.adapter;

/** Observes a value that changes, such as an encoder's state. */
public interface PlayerListener {
    void onNewData(Object value);
}
