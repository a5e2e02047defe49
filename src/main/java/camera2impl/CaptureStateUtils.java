/*
 * Gives names and ordinals for capture-session states, which are stored as the enum ordinal plus
 * one. Both methods defer to EnumStates, using this class's NAMES table.
 */
package camera2impl;

/** A capture session's states, stored as enum ordinal + 1. */
public final class CaptureStateUtils {
    /**
     * Indexed by ordinal, so stored state 1 is UNINITIALIZED and stored state 8 is RELEASED.
     */
    private static final String[] NAMES = {
        "UNINITIALIZED", "OPENED", "INITIALIZED", "GET_SURFACE", "CLOSED", "RELEASING", "OPENING", "RELEASED"
    };

    private CaptureStateUtils() {
    }

    public static int ordinalOf(int state) {
        return capture.EnumStates.ordinal(state);
    }

    public static String nameOf(int state) {
        return capture.EnumStates.nameOf(NAMES, state);
    }
}
