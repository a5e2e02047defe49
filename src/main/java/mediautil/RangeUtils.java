/*
 * Builds prefix, first, middle and second in that order, so 1, 5, "[" and "-" give "[1-5".
 */
package mediautil;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static StringBuilder join(int first, int second, String prefix, String middle) {
        return new StringBuilder(prefix).append(first).append(middle).append(second);
    }
}
