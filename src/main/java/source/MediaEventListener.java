/*
 * Every callback takes the window index and period id first, then either the load data or the
 * exception.
 */
package source;

/** Receives the load data and errors of a media source. */
public interface MediaEventListener {
    void onMediaError(int windowIndex, media.PeriodId mediaPeriodId, Exception error);

    void onMediaData(int windowIndex, media.PeriodId mediaPeriodId, LoadData data);

    void onEvent(int windowIndex, media.PeriodId mediaPeriodId, LoadData data);
}
