// Stand-in for androidx core's menu host helper, which a toolbar holds: a(item) offers a selected item to the registered
// menu providers, in order, and is true once one handles it.
package androidx.core.view;

import android.view.MenuItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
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
