/*
 * Holder for a merged period's callback, children, countdown and track groups; the constructor
 * starts the count at the number of children, so zero children start already at zero.
 */
package app.dalnobex;

/**
 * A media period merged from the child periods {@code children}. {@code pendingChildCount} counts
 * the children still preparing; once it runs out, {@code trackGroups} holds every child's track
 * groups and {@code callback} is told.
 */
public class MergedMediaPeriod implements p1.q0_2 {
    public final PeriodCallback callback;
    public final ChildMediaPeriod[] children;
    public int pendingChildCount;
    public p1.z0_2 trackGroups;

    public MergedMediaPeriod(PeriodCallback callback, ChildMediaPeriod... children) {
        this.callback = callback;
        this.children = children;
        pendingChildCount = children.length;
    }
}
