package strings;

/** Starts a log message from alternating text and numbers; the caller appends the rest. */
public final class CaptureStateUtils {
    private CaptureStateUtils() {
    }

    public static StringBuilder buildMessage(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
