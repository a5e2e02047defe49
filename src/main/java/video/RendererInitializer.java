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
            // app.adapter.DispatchRunnable's case 3 until it joins the build: new DispatchRunnable(this, 3, task, onFailure).
            glExecutor.execute(() -> {
                if (initialized) {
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
