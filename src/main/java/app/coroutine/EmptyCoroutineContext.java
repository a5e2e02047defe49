/*
 * The context with no elements, held as one shared instance: plus returns the other context
 * unchanged, minusKey returns itself, get finds nothing and fold returns the initial value
 * untouched.
 */
package app.coroutine;

import java.io.Serializable;

import kotlin.jvm.functions.Function2;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        return obj;
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        // Null means no element exists for any key.
        return null;
    }

    @Override
    public final int hashCode() {
        // A constant hash fits, because all empty contexts are meant to be this one instance.
        return 0;
    }
}
