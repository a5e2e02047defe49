// Stand-in for an R8-merged appcompat runnable; kind 2, the only one used, is the cascading popup's delayed hover step:
// the level shown after the hovered menu closes, then the hovered item's submenu, if any, is offered to the hovered
// menu's presenter callback to open.
package D5;

public class n_2 implements Runnable {
    private final m.f_2 next;
    private final m.o_2 item;
    private final m.m_2 menu;

    /**
     * Owner and kind are ignored, so every instance runs the hover step whatever its kind.
     */
    public n_2(Object owner, m.f_2 next, m.o_2 item, m.m_2 menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c(false);
        }
        if (item.subMenu != null && menu.callback != null) {
            menu.callback.h(item.subMenu);
        }
    }
}
