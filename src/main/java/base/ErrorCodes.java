/*
 * Maps a stored value to row value - 1 of the table: value 1 gives "0" and "Success", and value 3
 * gives "2" and "Cancelled". Any value past the last row gives null for both.
 */
package base;

/**
 * The login result codes by stored value (1 to 40, enum ordinal + 1), each a code with its message; stored values past
 * the listed rows are unknown codes.
 */
public final class ErrorCodes {
    private static final String[][] CODES = {
        {"0", "Success"},
        {"1", "Failed"},
        {"2", "Cancelled"},
    };

    private ErrorCodes() {
    }

    public static String name(int value) {
        return value <= CODES.length ? CODES[value - 1][0] : null;
    }

    public static String message(int value) {
        return value <= CODES.length ? CODES[value - 1][1] : null;
    }
}
