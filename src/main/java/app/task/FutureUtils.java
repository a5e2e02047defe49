/*
 * Thin wrappers over Guava's future reads. getDone never blocks, while getUninterruptibly blocks
 * until done, keeps waiting through interrupts and restores the interrupt flag afterwards; both
 * wrap a failure in ExecutionException.
 */
package app.task;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** The value of a future that is done; IllegalStateException when it is not. */
    public static Object getDone(Future future) throws ExecutionException {
        return Futures.getDone(future);
    }

    public static Object getUninterruptibly(Future future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
