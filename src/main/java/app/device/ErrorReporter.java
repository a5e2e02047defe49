/*
 * Joins category, code and detail with spaces and logs the line at warning level under the
 * ErrorReporter tag.
 */
package app.device;

import android.util.Log;

import app.request.RequestState;

/** Records a request's error event; with no event server to send it to, the event is logged. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(RequestState state, String category, String code, String detail) {
        Log.w("ErrorReporter", category + " " + code + " " + detail);
    }
}
