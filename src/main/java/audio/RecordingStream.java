/*
 * State of one recording stream: the AudioRecord, atomic started and released flags, and the
 * callback with its executor and silence watcher.
 */
package audio;

import android.media.AudioRecord;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** An audio stream read from an AudioRecord; its callback and executor are set while it is stopped. */
public final class RecordingStream {
    public final AtomicBoolean started = new AtomicBoolean();

    public final AtomicBoolean released = new AtomicBoolean();

    public final AudioRecord audioRecord;

    public recorder.AudioStreamCallback callback;

    public Executor callbackExecutor;

    public RecordingSilenceCallback silenceCallback;

    public RecordingStream(AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    public void checkNotReleased() {
        // Fails through Checks.checkState with this message once released is true.
        util.Checks.checkState("AudioStream has been released.", !released.get());
    }
}
