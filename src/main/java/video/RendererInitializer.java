package video;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** The GL renderer's initializer; it posts GL work to the GL thread while it is not released. */
public class RendererInitializer {
    public final Executor glExecutor;
    public boolean initialized = true;

    public RendererInitializer(Executor glExecutor) {
        this.glExecutor = glExecutor;
    }

    /** Runs the task on the GL thread unless released by then; otherwise, or if the thread refuses it, onFailure. */
    public void post(Runnable task, Runnable onFailure) {
        try {
            glExecutor.execute(new app.adapter.DispatchRunnable(this, 3, task, onFailure));
        } catch (RejectedExecutionException e) {
            onFailure.run();
        }
    }
}
