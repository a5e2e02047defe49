/*
 * Static helper that writes a throwable to the Android error log under a fixed tag.
 */
package app.log;

import android.util.Log;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void log(Throwable throwable) {
        Log.e("ErrorLog", "Error", throwable);
    }
}
