package app.task;

import com.google.common.util.concurrent.ListenableFuture;

/** Completes with the outcome of its input future; inputFuture is cleared once that is copied. */
public class ChainingFuture extends FutureHolder {
    public ListenableFuture inputFuture;

    public ChainingFuture(ListenableFuture inputFuture) {
        this.inputFuture = inputFuture;
    }
}
