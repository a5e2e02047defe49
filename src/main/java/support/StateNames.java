/*
 * Under ordinal-plus-one storage, a stored 4 is ordinal 3, which this list names READY; the lookup
 * is left to a shared helper.
 */
package support;

/** Names of a recorder's encoder-session states, stored as enum ordinal + 1. */
public final class StateNames {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    private StateNames() {
    }

    public static String nameOf(int state) {
        return capture.EnumStates.nameOf(NAMES, state);
    }
}
