/*
 * Runs a renderer's init callback as a task and reports the outcome through a FutureCompleter.
 * Success completes the future with null. A RuntimeException fails the future with that exception.
 * An Error is not caught, so it leaves run and the future stays pending.
 */
package cameracore;

/** Initializes the renderer, then completes the completer; a RuntimeException fails it. */
public final class InitWrapper implements Runnable {
    public final Object owner;
    public final InitCallback callback;
    public final concurrency.FutureCompleter completer;

    public InitWrapper(Object owner, InitCallback callback, concurrency.FutureCompleter completer) {
        this.owner = owner;
        this.callback = callback;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            callback.init(owner);
            completer.set(null);
        } catch (RuntimeException e) {
            completer.setException(e);
        }
    }
}
