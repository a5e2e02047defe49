/*
 * Wraps each GL task in a DispatchRunnable with this holder and the failure callback; if the
 * executor rejects it, the failure callback runs instead.
 */
package rendering;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Holds the dual-surface GL renderer; it posts GL work to the GL thread while it is not released. */
public class GlRendererHolder {
    public final Executor glExecutor;
    public boolean ready = true;

    public GlRendererHolder(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /** Runs the task on the GL thread unless released by then; otherwise, or if the thread refuses it, onFailure. */
    public void post(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(new app.adapter.DispatchRunnable(this, 5, task, onFailure));
        } catch (RejectedExecutionException e) {
            // On rejection, onFailure runs on the posting thread, not on the GL thread.
            onFailure.run();
        }
    }
}
