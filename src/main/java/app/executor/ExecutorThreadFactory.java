/*
 * Wraps each runnable as task 18 with this factory passed along, and builds a plain Thread with
 * the platform's default naming.
 */
package app.executor;

import java.util.concurrent.ThreadFactory;

import app.task.TaskDispatcher;

/** Makes an executor's threads (task 18); with strictNetwork, a thread that touches the network kills the process. */
public class ExecutorThreadFactory implements ThreadFactory {
    public final boolean strictNetwork;

    public ExecutorThreadFactory(boolean strictNetwork) {
        this.strictNetwork = strictNetwork;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskDispatcher(18, runnable, this));
    }
}
