/*
 * Converts between stored state values, which are the ordinal plus one so no state is stored as
 * zero, and ordinals, names and the full table of values.
 */
package capture;

/** States are stored as enum ordinal + 1. */
public final class EnumStates {
    private EnumStates() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    /** The name of a stored state in names, by ordinal; UNKNOWN(state) for a state that names does not list. */
    public static String nameOf(String[] names, int state) {
        int ordinal = ordinal(state);
        // With eight names, state 3 gives ordinal 2 and that name. State 0 gives ordinal -1 and
        // state 9 gives ordinal 8, and both print as UNKNOWN(state).
        return ordinal >= 0 && ordinal < names.length ? names[ordinal] : "UNKNOWN(" + state + ")";
    }

    /** The stored values of an enum of n constants: 1 to n. */
    public static int[] buildStates(int n) {
        // n of zero gives an empty array; a negative n throws NegativeArraySizeException.
        int[] states = new int[n];
        for (int i = 0; i < n; i++) {
            states[i] = i + 1;
        }
        return states;
    }
}
