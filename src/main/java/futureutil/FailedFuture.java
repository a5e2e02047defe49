/*
 * A future already completed with the given exception, so get throws that exception wrapped in an
 * ExecutionException.
 */
package futureutil;

import com.google.common.util.concurrent.AbstractFuture;

/** A future that has already failed. */
public final class FailedFuture extends AbstractFuture<Object> {
    public FailedFuture(Throwable error, int kind) {
        setException(error);
    }
}
