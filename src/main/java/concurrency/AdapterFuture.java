/*
 * Settable future built on Guava's AbstractFuture. set and setException are made public so that
 * FutureCompleter can complete it, and the label appears in toString while the future is pending.
 */
package concurrency;

import com.google.common.util.concurrent.AbstractFuture;

/** A future completed through its completer, concurrency.FutureCompleter; the label names it while it is pending. */
public final class AdapterFuture extends AbstractFuture<Object> {
    public Object label;

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    protected String pendingToString() {
        // A null label prints as tag=[null].
        return "tag=[" + label + "]";
    }
}
