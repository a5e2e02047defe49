// Stand-in for appcompat's action-menu presenter: its own menu X and the outer presenter callback Z.
package n;

public class j {
    public final m.m_2 X;
    public m.y_2 Z;

    public j(m.m_2 menu) {
        X = menu;
    }
}
