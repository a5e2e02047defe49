/*
 * Wraps one recording stream in a final field that never changes after construction.
 */
package audio;

/** Holds the recording stream whose callback is set through DispatchRunnable task 14. */
public final class AudioStreamHolder {
    public final RecordingStream stream;

    public AudioStreamHolder(RecordingStream stream) {
        this.stream = stream;
    }
}
