// Stand-in for appcompat's toolbar: its menu host X0 and its menu-item-click listener Z0.
package androidx.appcompat.widget;

public class Toolbar {
    public final MenuHost X0 = new MenuHost();
    public n.p1_2 Z0;
}
