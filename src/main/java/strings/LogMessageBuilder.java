/*
 * Parts are joined with no separators: ("w=", 3, ", h=", 4, ".") yields "w=3, h=4.".
 */
package strings;

/** Starts a log message from alternating text and numbers; the caller appends the rest. */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static StringBuilder buildMessage(String prefix, int first, String middle, int second, String suffix) {
        return new StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
