/*
 * Two ways to complete a future, each reporting whether it took effect.
 */
package app.concurrent;

/** Completes a future with a value or a failure; false when it was already complete. */
public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}
