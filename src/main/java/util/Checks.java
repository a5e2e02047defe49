/*
 * Reverses the argument order for Guava's checkState; a false expression throws
 * IllegalStateException with the message.
 */
package util;

import com.google.common.base.Preconditions;

/** State checks, handed on to Guava with the message first. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
