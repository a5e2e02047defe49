/*
 * Holds the playlist whose analytics receive the forwarded media events.
 */
package player;

/** Forwards the media events of its playlist's sources to the playlist's analytics (DispatchRunnable tasks 9 and 10). */
public final class EventDispatcher {
    public final Playlist owner;

    public EventDispatcher(Playlist owner) {
        this.owner = owner;
    }
}
