/*
 * Callback interface that adds an onPrepared notice for merged periods to its parent interface.
 */
package app.dalnobex;

/** Told when a merged period asks to continue loading ({@code r}) and when it is prepared ({@code onPrepared}). */
public interface PeriodCallback extends p1.p0_2 {
    void onPrepared(MergedMediaPeriod period);
}
