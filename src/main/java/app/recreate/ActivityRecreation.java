/*
 * Looks up ActivityThread's hidden performStopActivity method through reflection, once when the
 * class loads. It tries both the three-argument and the two-argument form and makes each one it
 * finds accessible.
 */
package app.recreate;

import android.os.IBinder;

import java.lang.reflect.Method;

/** ActivityThread's performStopActivity with and without the reason argument; each null where the platform lacks it. */
public final class ActivityRecreation {
    public static Method performStopWithReason = find(IBinder.class, boolean.class, String.class);
    public static Method performStop = find(IBinder.class, boolean.class);

    private ActivityRecreation() {
    }

    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
