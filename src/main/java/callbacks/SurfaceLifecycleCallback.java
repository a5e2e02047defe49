/*
 * Passes its target and kind unchanged to ProfileCallbackAdapter and adds no behaviour of its own.
 */
package callbacks;

/** Kind 10: a surface request's callback on the Flutter surface producer; its cleanup makes the camera ask anew. */
public class SurfaceLifecycleCallback extends app.dalnobex.ProfileCallbackAdapter {
    public SurfaceLifecycleCallback(Object target, int kind) {
        super(target, kind);
    }
}
