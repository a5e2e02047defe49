/*
 * Holds a callback with one path for a success value and another for a list of errors; it only
 * stores that callback.
 */
package app.adapter;

import java.util.List;

/** Hands a result, or the errors that stood in its way, on to its callback. */
public final class ResultForwarder {
    public final Callback callback;

    public ResultForwarder(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(core.ResultValue result);

        void onErrors(List<Throwable> errors);
    }
}
