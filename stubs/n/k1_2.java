// Stand-in for appcompat's action-menu-view item-click listener of a toolbar: the toolbar V it belongs to.
package n;

import androidx.appcompat.widget.Toolbar;

public class k1_2 implements m_2 {
    public final Toolbar V;

    public k1_2(Toolbar toolbar) {
        V = toolbar;
    }
}
