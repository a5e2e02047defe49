/*
 * A context element that is itself a one-element context: fold hands the operation this element
 * once, getKey returns the key fixed at construction, get and minusKey use shared defaults, and
 * plus merges another context by folding it onto this element, leaving this element alone when the
 * other is empty.
 */
package app.coroutine;

import coroutinesupport.ElementDefaults;

import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineContextElement implements CoroutineContextElement {
    public final CoroutineContextKey key;

    public AbstractCoroutineContextElement(CoroutineContextKey coroutineContextKey) {
        this.key = coroutineContextKey;
    }

    @Override
    public final Object fold(Object obj, Function2 operation) {
        // The accumulator and this element are passed together in one step, because there is
        // nothing else to visit.
        return operation.invoke(obj, this);
    }

    @Override
    public final CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey coroutineContextKey) {
        return ElementDefaults.get(this, coroutineContextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // Folds the elements of the given context onto this element
        return coroutineContext == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) coroutineContext.fold(this, new com.cloudwebrtc.webrtc.audio.b_2(2));
    }

    @Override // app.coroutine.CoroutineContext
    public CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
        return ElementDefaults.minusKey(this, coroutineContextKey);
    }
}
