/*
 * Future that mirrors another. Task 14 is registered on the input with a direct executor, so it
 * runs on whichever thread completes the input, or at once if the input is already done.
 */
package app.task;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Completes with the outcome of its input future (task 14); inputFuture is cleared once that is copied. */
public class ChainingFuture extends FutureHolder {
    public ListenableFuture inputFuture;

    public ChainingFuture(ListenableFuture inputFuture) {
        this.inputFuture = inputFuture;
        inputFuture.addListener(new TaskDispatcher(14, inputFuture, this), MoreExecutors.directExecutor());
    }
}
