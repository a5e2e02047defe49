/*
 * The two time bases an encoder's input timestamps may be measured against.
 */
package app.adapter;

/** The clock an encoder's input timestamps come from. */
public enum ClockSource {
    UPTIME,
    REALTIME
}
