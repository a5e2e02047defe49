package support;

/** Names of a recorder's encoder-session states, stored as enum ordinal + 1. */
public final class StateNames {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    private StateNames() {
    }

    public static String nameOf(int state) {
        int ordinal = capture.CaptureStateUtils.ordinal(state);
        return ordinal >= 0 && ordinal < NAMES.length ? NAMES[ordinal] : "UNKNOWN(" + state + ")";
    }
}
