package common;

/** Kind 7: cancels the stream's surface future. */
public final class StreamAction implements Runnable {
    public final futures.StreamHolder holder;
    public final int kind;

    public StreamAction(futures.StreamHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.cancel(true);
    }
}
