/*
 * Guard that throws IllegalStateException unless it runs on the main Looper's thread.
 */
package app.threads;

import android.os.Looper;

public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void assertMainThread() {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
