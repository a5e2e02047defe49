/*
 * Default get and minusKey for a coroutine context made of a single element; both compare the
 * element's key with the requested key by identity.
 */
package coroutinesupport;

import app.coroutine.CoroutineContext;
import app.coroutine.CoroutineContextElement;
import app.coroutine.CoroutineContextKey;
import app.coroutine.EmptyCoroutineContext;

/** get and minusKey of a single-element context. */
public final class ElementDefaults {
    private ElementDefaults() {
    }

    public static CoroutineContextElement get(CoroutineContextElement element, CoroutineContextKey key) {
        // A matching key returns the element itself; any other key returns null.
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusKey(CoroutineContextElement element, CoroutineContextKey key) {
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element unchanged.
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
