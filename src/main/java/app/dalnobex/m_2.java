package app.dalnobex;

/**
 * A media period merged from the child periods {@code H0}. {@code F0} counts the children still
 * preparing; once it runs out, {@code G0} holds every child's track groups and {@code E0} is told.
 */
public class m_2 implements p1.q0_2 {
    public final PeriodCallback E0;
    public final s_2[] H0;
    public int F0;
    public p1.z0_2 G0;

    public m_2(PeriodCallback callback, s_2... children) {
        E0 = callback;
        H0 = children;
        F0 = children.length;
    }
}
