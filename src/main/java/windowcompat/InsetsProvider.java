/*
 * One shared instance; each call asks the activity's WindowManager for the current window metrics
 * and wraps their insets, caching nothing.
 */
package windowcompat;

import android.app.Activity;
import android.view.WindowManager;
import insets.WindowInsetsHolder;

/** The current window's insets, from API 30. */
public class InsetsProvider {
    public static final InsetsProvider instance = new InsetsProvider();

    public WindowInsetsHolder currentInsets(Activity activity) {
        return new WindowInsetsHolder(activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets());
    }
}
