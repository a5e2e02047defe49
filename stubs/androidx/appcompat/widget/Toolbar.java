// Stand-in for appcompat's toolbar: its menu host helper X0 and its menu-item-click listener Z0.
package androidx.appcompat.widget;

import androidx.core.view.MenuHostHelper;

public class Toolbar {
    public final MenuHostHelper X0 = new MenuHostHelper();
    public n.p1_2 Z0;
}
