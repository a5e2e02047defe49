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
            // app.adapter.DispatchRunnable's case 5 until it joins the build: new DispatchRunnable(this, 5, task, onFailure).
            glExecutor.execute(() -> {
                if (ready) {
                    task.run();
                } else {
                    onFailure.run();
                }
            });
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
