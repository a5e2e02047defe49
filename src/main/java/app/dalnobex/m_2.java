package app.dalnobex;

/**
 * A media period merged from the child periods {@code children}. {@code pendingChildCount} counts
 * the children still preparing; once it runs out, {@code trackGroups} holds every child's track
 * groups and {@code callback} is told.
 */
public class m_2 implements p1.q0_2 {
    public final PeriodCallback callback;
    public final s_2[] children;
    public int pendingChildCount;
    public p1.z0_2 trackGroups;

    public m_2(PeriodCallback callback, s_2... children) {
        this.callback = callback;
        this.children = children;
        pendingChildCount = children.length;
    }
}
