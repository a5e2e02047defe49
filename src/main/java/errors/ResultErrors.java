/*
 * Static helper, with a private constructor, that wraps a channel error code, message and details
 * as a value.
 */
package errors;

import kotlin.ResultKt;

/** Builds the failed results of the webview callbacks: a kotlin Result failure holding the channel error. */
public final class ResultErrors {
    private ResultErrors() {
    }

    /**
     * Returns the failure as a value rather than throwing it.
     */
    public static Object failure(String code, String message, Object details) {
        return ResultKt.createFailure(new k6.PluginError(code, message, details));
    }
}
