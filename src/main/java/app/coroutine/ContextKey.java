/*
 * Gives one shared key object, reached through INSTANCE.
 */
package app.coroutine;

public final class ContextKey implements CoroutineContextKey {
    public static final ContextKey INSTANCE = new ContextKey();
}
