/*
 * Adapts Guava's sequential executor to the CameraExecutor interface; ordering holds per instance,
 * so two instances over one executor may interleave.
 */
package scheduling;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Runs its tasks one at a time, in order, on the given executor (Guava's sequential executor). */
public final class OrderedExecutor implements executors.CameraExecutor {
    private final Executor sequential;

    public OrderedExecutor(Executor executor) {
        sequential = MoreExecutors.newSequentialExecutor(executor);
    }

    @Override
    public void execute(Runnable task) {
        sequential.execute(task);
    }
}
