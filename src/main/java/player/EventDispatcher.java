package player;

/** Forwards the media events of its playlist's sources to the playlist's analytics (DispatchRunnable tasks 9 and 10). */
public final class EventDispatcher {
    public final PlaylistUpdateTask owner;

    public EventDispatcher(PlaylistUpdateTask owner) {
        this.owner = owner;
    }
}
