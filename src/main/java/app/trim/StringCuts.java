/*
 * Substring helper: dropLast(2, 1, "abcdef") takes substring(1, 4) and gives "bcd".
 */
package app.trim;

public final class StringCuts {
    private StringCuts() {
    }

    /** text from index start, without its last n characters. */
    public static String dropLast(int n, int start, String text) {
        return text.substring(start, text.length() - n);
    }
}
