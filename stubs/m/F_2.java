// Stand-in for appcompat's submenu: a menu inside its parent N0, sharing the parent's root.
package m;

public class F_2 extends m_2 {
    public final m_2 N0;

    public F_2(m_2 parent) {
        N0 = parent;
    }

    @Override
    public m_2 k() {
        return N0.k();
    }
}
