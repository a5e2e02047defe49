package errors;

import kotlin.ResultKt;

/** Builds the failed results of the webview callbacks: a kotlin Result failure holding a CallError. */
public final class ResultErrors {
    private ResultErrors() {
    }

    public static Object failure(String code, String message, Object details) {
        return ResultKt.createFailure(new CallError(code, message, details));
    }

    /** An error with the code, message and details that the other side of a channel reports. */
    public static final class CallError extends RuntimeException {
        public final String code;

        public final Object details;

        public CallError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
