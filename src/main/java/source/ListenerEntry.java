/*
 * Immutable pair of window index and period id, both fixed at creation; the period id may be null.
 */
package source;

/** A media source listener's registration: the window and the period its events concern. */
public final class ListenerEntry {
    public final int windowIndex;

    public final media.PeriodId mediaPeriodId;

    public ListenerEntry(int windowIndex, media.PeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
