/*
 * Single-method contract applied to each listener when a media source event is dispatched.
 */
package mediautil;

/** What a media source event does to each of its listeners. */
public interface EventAction {
    void accept(Object listener);
}
