// Stand-in for appcompat's action menu view: its item-click listener R0 and its menu-builder callback M0.
package androidx.appcompat.widget;

public class ActionMenuView {
    public n.m_2 R0;
    public m.k_2 M0;
}
