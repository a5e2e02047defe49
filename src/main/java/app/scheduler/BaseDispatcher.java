/*
 * Coroutine dispatcher that hands every block straight to its executor; it registers under
 * ContextKey.INSTANCE so that the context lookup finds it.
 */
package app.scheduler;

import java.util.concurrent.Executor;

import app.coroutine.AbstractCoroutineContextElement;
import app.coroutine.ContextKey;
import app.coroutine.CoroutineContext;

/** A dispatcher, the context element under ContextKey, that runs each block on its executor. */
public class BaseDispatcher extends AbstractCoroutineContextElement {
    public final Executor executor;

    public BaseDispatcher(Executor executor) {
        super(ContextKey.INSTANCE);
        this.executor = executor;
    }

    public void dispatch(CoroutineContext context, Runnable block) {
        // The context argument is ignored; ordering and threading depend wholly on the executor.
        executor.execute(block);
    }
}
