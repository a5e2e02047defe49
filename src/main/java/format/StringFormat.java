/*
 * Static helper that joins a prefix and an int by concatenation, so "id=" and 7 give "id=7".
 */
package format;

public final class StringFormat {
    private StringFormat() {
    }

    /** The prefix followed by the value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
