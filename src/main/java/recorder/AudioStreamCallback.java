/*
 * Single-method contract told true or false as a recorded audio stream becomes silenced or
 * unsilenced.
 */
package recorder;

/** Told when the system silences or unsilences the recording of an audio stream. */
public interface AudioStreamCallback {
    void onSilenceStateChanged(boolean silenced);
}
