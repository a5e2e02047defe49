// Stand-in for an R8-merged function class of the WebRTC plugin; kind 2, the only one built, is the fold that adds an element to a coroutine context.
package com.cloudwebrtc.webrtc.audio;

import app.coroutine.CombinedContext;
import app.coroutine.CoroutineContext;
import app.coroutine.CoroutineContextElement;
import app.coroutine.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    public b_2(int kind) {
    }

    /** Drops the element's key from the accumulated context, then adds the element last. */
    @Override
    public Object invoke(Object acc, Object element) {
        CoroutineContextElement added = (CoroutineContextElement) element;
        CoroutineContext removed = ((CoroutineContext) acc).minusKey(added.getKey());
        // Unlike Kotlin's CoroutineContext.plus, a ContinuationInterceptor is not kept last here.
        return removed == EmptyCoroutineContext.INSTANCE ? added : new CombinedContext(removed, added);
    }
}
