/*
 * Static pass-throughs for AudioRecord's recording-callback registration, which exists only from
 * API 29. Callers must check the SDK level first, because on older releases these methods are
 * missing and the calls fail.
 */
package compat;

import android.media.AudioManager;
import android.media.AudioRecord;

import java.util.concurrent.Executor;

/** Recording-configuration callbacks of an AudioRecord (API 29 and later), handed on to the Android SDK. */
public final class AudioRecordCompat {
    private AudioRecordCompat() {
    }

    public static void registerAudioRecordingCallback(AudioRecord audioRecord, Executor executor, AudioManager.AudioRecordingCallback callback) {
        // The callback is invoked on the given executor.
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static void unregisterAudioRecordingCallback(AudioRecord audioRecord, AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }
}
