// Stand-in for appcompat's menu item: the submenu it opens, null when it has none.
package m;

public class o_2 {
    public final F_2 subMenu;

    public o_2(F_2 subMenu) {
        this.subMenu = subMenu;
    }
}
