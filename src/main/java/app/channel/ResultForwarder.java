/*
 * Wraps a method-channel result so that success, error and notImplemented each run later on the
 * main looper, in the order they were posted.
 */
package app.channel;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskDispatcher;

/** Hands each answer to the wrapped result on the main thread, whatever thread answers. */
public class ResultForwarder implements c6.r_2 {
    public final c6.r_2 result;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ResultForwarder(c6.r_2 result) {
        this.result = result;
    }

    @Override
    public void success(Object value) {
        // Success goes through task 26 with this forwarder, while error and notImplemented post
        // lambdas that call the wrapped result directly.
        handler.post(new TaskDispatcher(26, value, this));
    }

    @Override
    public void error(String code, String message, Object details) {
        // The arguments are captured now; the wrapped result sees them only when the main thread
        // runs the post.
        handler.post(() -> result.error(code, message, details));
    }

    @Override
    public void notImplemented() {
        handler.post(result::notImplemented);
    }
}
