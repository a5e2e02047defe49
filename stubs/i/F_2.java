// Stand-in for appcompat's toolbar action bar's menu-item-click listener: the action bar V it belongs to.
package i;

public class F_2 implements n.p1_2 {
    public final ToolbarActionBar V;

    public F_2(ToolbarActionBar actionBar) {
        V = actionBar;
    }
}
