/*
 * Caps how many blocks run at once on an underlying dispatcher. dispatch starts a worker while
 * under the limit and otherwise queues the block; each worker keeps pulling blocks through
 * nextTask until none are left. The worker count and the queue are guarded together by the queue's
 * lock.
 */
package app.dispatch;

import java.util.ArrayDeque;

import app.coroutine.CoroutineContext;
import app.scheduler.BaseDispatcher;
import app.task.TaskDispatcher;

/** Runs its blocks on dispatcher with at most parallelism workers at once; each worker takes blocks from the queue. */
public class BoundedDispatcher extends BaseDispatcher {
    public final BaseDispatcher dispatcher;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int workers;

    public BoundedDispatcher(BaseDispatcher dispatcher, int parallelism) {
        super(dispatcher.executor);
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    /** Starts a worker (task 17) for block while fewer than parallelism run; else queues it for a running worker. */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        synchronized (queue) {
            // At the limit, e.g. parallelism 2 with 2 workers running, the block waits in the
            // queue.
            if (workers == parallelism) {
                queue.add(block);
                return;
            }
            workers++;
        }
        // Called outside the lock, so the underlying dispatcher never runs while the lock is held.
        dispatcher.dispatch(this, new TaskDispatcher(17, block, this));
    }

    /** The next queued block; null when the queue is empty, and then the calling worker has ended. */
    public Runnable nextTask() {
        synchronized (queue) {
            Runnable task = queue.poll();
            if (task == null) {
                // The count drops in the same locked step that finds the queue empty, so a
                // concurrent dispatch either sees the free slot or its block is polled.
                workers--;
            }
            return task;
        }
    }
}
