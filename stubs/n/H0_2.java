// Stand-in for appcompat's menu-item hover listener: the pointer entered (e) or left (l) an item of a menu.
package n;

public interface H0_2 {
    void e(m.m_2 menu, m.o_2 item);

    void l(m.m_2 menu, m.o_2 item);
}
