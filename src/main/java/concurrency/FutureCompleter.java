/*
 * Completion side of its own AdapterFuture, created with the completer. set and setException
 * return false once the future is done, so only the first outcome counts.
 */
package concurrency;

import java.util.concurrent.Executor;

/** The completer of an AdapterFuture. */
public final class FutureCompleter {
    public final concurrency.AdapterFuture future = new concurrency.AdapterFuture();

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable error) {
        return future.setException(error);
    }

    /** Runs the listener on the executor if the future is cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        // The wrapper runs on every completion but calls the listener only after a cancel. If it
        // is added after the future is already done, Guava runs it at once on the executor.
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
