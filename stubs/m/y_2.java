// Stand-in for appcompat's menu-presenter callback: a submenu is to open (h, true when handled), a menu closed (b).
package m;

public interface y_2 {
    boolean h(m_2 subMenu);

    void b(m_2 menu, boolean allMenusAreClosing);
}
