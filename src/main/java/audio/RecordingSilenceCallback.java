/*
 * Watches the system's recording configuration changes and passes the silenced state of this
 * stream's AudioRecord to the stream's callback.
 */
package audio;

import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

/** Passes on whether the system silences the stream's recording, to the stream's callback when one is set. */
public final class RecordingSilenceCallback extends AudioManager.AudioRecordingCallback {
    private final RecordingStream stream;

    public RecordingSilenceCallback(RecordingStream stream) {
        this.stream = stream;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        // The callback is read once into a local, so the same one is used throughout the loop even
        // if the field changes.
        recorder.AudioStreamCallback callback = stream.callback;
        if (callback == null) {
            return;
        }
        for (AudioRecordingConfiguration config : configs) {
            // Matching by audio session id picks this stream's configuration out of all active
            // recordings; only the first match is reported.
            if (config.getClientAudioSessionId() == stream.audioRecord.getAudioSessionId()) {
                callback.onSilenceStateChanged(config.isClientSilenced());
                return;
            }
        }
    }
}
