package threads;

import android.os.Looper;

/** Thread checks. */
public final class BitmapSizeCalc {
    private BitmapSizeCalc() {
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().isCurrentThread();
    }
}
