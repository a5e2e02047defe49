/*
 * Task that calls the callback's onEncodeStop when run, so the stop notice can be posted to an
 * executor.
 */
package encoder;

/** Kind 1: tells the callback that the encoder stopped. */
public final class CallbackTask implements Runnable {
    public final EncoderCallback callback;

    public CallbackTask(EncoderCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onEncodeStop();
    }
}
