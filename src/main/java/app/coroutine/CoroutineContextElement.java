/*
 * A single context element that exposes the key it is looked up by.
 */
package app.coroutine;

/** An element of a context, which is itself a context holding only that element. */
public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey getKey();
}
