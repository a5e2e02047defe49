/*
 * Static helpers, with a private constructor, over Guava's Futures.
 */
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Future helpers, handed on to Guava's Futures. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /**
     * The callback runs on the given executor once the future finishes, whether it succeeds, fails
     * or is cancelled; a cancellation arrives through onFailure.
     */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        Futures.addCallback(future, callback, executor);
    }

    /** A view of the future whose cancellation leaves the future itself running. */
    public static ListenableFuture nonCancellable(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }
}
