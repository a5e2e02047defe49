package base;

/**
 * The login result codes by stored value (1 to 40, an R8-unboxed enum), each a code with its message. The first commit
 * holds no table: these are the plainest rows, and stored values past them are unknown codes.
 */
public final class ErrorCodes {
    private static final String[][] CODES = {
        {"0", "Success"},
        {"1", "Failed"},
        {"2", "Cancelled"},
    };

    private ErrorCodes() {
    }

    public static String name(int code) {
        return code <= CODES.length ? CODES[code - 1][0] : null;
    }

    public static String message(int code) {
        return code <= CODES.length ? CODES[code - 1][1] : null;
    }
}
