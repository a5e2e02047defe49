/*
 * A Guava AbstractFuture exposed through FutureCompleter: set and setException are made public,
 * and completer points back at this future so others can complete it.
 */
package app.task;

import com.google.common.util.concurrent.AbstractFuture;

import app.concurrent.FutureCompleter;

/** A future that its completer completes; the completer is the future itself. */
public class FutureHolder extends AbstractFuture<Object> implements FutureCompleter {
    public final FutureCompleter completer = this;

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
