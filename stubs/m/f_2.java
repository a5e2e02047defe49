// Stand-in for appcompat's cascading popup level: the menu b shown at that level.
package m;

public class f_2 {
    public final m_2 b;

    public f_2(m_2 menu) {
        b = menu;
    }
}
