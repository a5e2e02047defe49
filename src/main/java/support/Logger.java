/*
 * Thin wrapper over android.util.Log; isLoggable takes the level first, and log always writes at
 * VERBOSE.
 */
package support;

import android.util.Log;

/** Verbose logging that is checked first; tags are cut to the 23 characters older Android allows. */
public final class Logger {
    private Logger() {
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static String tag(String tag) {
        // A 30-character tag keeps its first 23 characters.
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    public static void log(String tag, String message) {
        Log.v(tag(tag), message);
    }
}
