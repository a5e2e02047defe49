/*
 * Forwards every future call to the surfaces future it wraps and adds no behavior, so cancelling
 * it also cancels that future.
 */
package futures;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** The future of a stream's surfaces. */
public final class StreamHolder extends ForwardingListenableFuture.SimpleForwardingListenableFuture<Object> {
    public StreamHolder(ListenableFuture<Object> surfaces) {
        super(surfaces);
    }
}
