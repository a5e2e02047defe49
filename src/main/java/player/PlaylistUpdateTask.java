package player;

/** The player's playlist: it tells analytics of its period queue (DispatchRunnable task 8) and its media events. */
public final class PlaylistUpdateTask {
    public final analytics.AnalyticsDispatcher analytics;

    public PlaylistUpdateTask(analytics.AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
