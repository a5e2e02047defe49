// Stand-in for androidx's menu host helper of a toolbar: a(item) offers a selected item to the registered menu
// providers, in order, and is true once one handles it.
package androidx.appcompat.widget;

import android.view.MenuItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHost {
    public final List<MenuItem.OnMenuItemClickListener> providers = new CopyOnWriteArrayList<>();

    public boolean a(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener provider : providers) {
            if (provider.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
