/*
 * Static string joins: concat needs a non-null first string, while the + form turns nulls into
 * "null".
 */
package app.strings;

public final class StringJoins {
    private StringJoins() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    public static String concatWithSeparator(String first, String separator, String second) {
        return first + separator + second;
    }
}
