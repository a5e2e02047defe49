/*
 * Bridges a Guava FutureCallback to a completer: once the watched future settles, its value or its
 * exception settles the completer's future the same way.
 */
package app.adapter;

import com.google.common.util.concurrent.FutureCallback;

/** Kind 0: passes a future's result or failure to a completer. */
public final class CompleterCallback implements FutureCallback {
    public final concurrency.FutureCompleter completer;

    public CompleterCallback(int kind, concurrency.FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
