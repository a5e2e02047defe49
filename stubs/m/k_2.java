// Stand-in for appcompat's menu-builder callback: an item of the menu was selected (j), the menu's mode changed (f).
package m;

import android.view.MenuItem;

public interface k_2 {
    boolean j(m_2 menu, MenuItem item);

    void f(m_2 menu);
}
