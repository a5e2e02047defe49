/*
 * Stores a context as a left-leaning chain: each node holds a left context and one element.
 * Lookups check the newest element first, then walk left; minusKey rebuilds only the nodes in
 * front of the removed element; plus folds the other context's elements onto this one.
 */
package app.coroutine;

import kotlin.jvm.functions.Function2;

/** A context of two or more elements: the elements of left, then element, whose key left lacks. */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Object fold(Object obj, Function2 operation) {
        // Left is folded first, so elements are visited oldest to newest.
        return operation.invoke(left.fold(obj, operation), element);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        CoroutineContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        if (element.get(key) != null) {
            // This node holds the key, so what remains is the left context alone.
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        if (newLeft == left) {
            // Nothing was removed further left, so this node is reused as it is.
            return this;
        }
        // When only this element is left, it stands alone rather than wrapping the empty context.
        return newLeft == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // Adding the empty context returns this unchanged; otherwise each of its elements is
        // folded in, starting from this context.
        return coroutineContext == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, new com.cloudwebrtc.webrtc.audio.b_2(2));
    }
}
