/*
 * Holds the analytics dispatcher to which the playlist reports its period queue and media events.
 */
package player;

/** The player's playlist: it tells analytics of its period queue (DispatchRunnable task 8) and its media events. */
public final class Playlist {
    public final analytics.AnalyticsDispatcher analytics;

    public Playlist(analytics.AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
