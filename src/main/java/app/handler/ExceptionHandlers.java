/*
 * Static hook for exceptions that dispatched blocks throw: it writes them to the Android error log
 * with the coroutine context in the message and rethrows nothing.
 */
package app.handler;

import android.util.Log;

import app.coroutine.CoroutineContext;

public final class ExceptionHandlers {
    private ExceptionHandlers() {
    }

    /** Logs an exception that a dispatched block threw; the worker goes on. */
    public static void handle(Throwable exception, CoroutineContext context) {
        Log.e("ExceptionHandlers", "Uncaught exception in " + context, exception);
    }
}
