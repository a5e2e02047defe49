/*
 * Task that, when run, cancels the StreamHolder's future with mayInterruptIfRunning set to true.
 */
package common;

/** Kind 7: cancels the stream's surface future. */
public final class StreamAction implements Runnable {
    public final futures.StreamHolder holder;

    public StreamAction(futures.StreamHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.cancel(true);
    }
}
