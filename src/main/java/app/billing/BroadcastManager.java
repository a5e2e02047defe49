/*
 * Immutable holder whose purchases listener is fixed at construction and never replaced.
 */
package app.billing;

/** Holds the listener that purchase updates go to; null when none was given. */
public class BroadcastManager {
    public final Object purchasesListener;

    public BroadcastManager(Object purchasesListener) {
        this.purchasesListener = purchasesListener;
    }
}
