package executors;

import java.util.concurrent.Executor;

/** The camera's executor, which runs its tasks one at a time and in order. */
public interface CameraExecutor extends Executor {
}
