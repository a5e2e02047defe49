/*
 * Fans each media event out to every registered listener and keeps a queue tracker for the
 * player's periods. Each of the three callbacks forwards its arguments unchanged, in the order the
 * listeners were added.
 */
package analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Collects the player's media events and passes them to its listeners; tracks the player's period queue. */
public final class AnalyticsDispatcher implements source.MediaEventListener {
    public final MediaQueueTracker queueTracker = new MediaQueueTracker();

    /**
     * Copy-on-write, so listeners may be added or removed from any thread, even inside a callback;
     * a dispatch already running keeps iterating the snapshot it started with.
     */
    public final List<source.MediaEventListener> listeners = new CopyOnWriteArrayList<>();

    public playerapi.PlayerSession player;

    @Override
    public void onMediaError(int windowIndex, media.PeriodId mediaPeriodId, Exception error) {
        for (source.MediaEventListener listener : listeners) {
            listener.onMediaError(windowIndex, mediaPeriodId, error);
        }
    }

    @Override
    public void onMediaData(int windowIndex, media.PeriodId mediaPeriodId, source.LoadData data) {
        for (source.MediaEventListener listener : listeners) {
            listener.onMediaData(windowIndex, mediaPeriodId, data);
        }
    }

    @Override
    public void onEvent(int windowIndex, media.PeriodId mediaPeriodId, source.LoadData data) {
        for (source.MediaEventListener listener : listeners) {
            listener.onEvent(windowIndex, mediaPeriodId, data);
        }
    }
}
