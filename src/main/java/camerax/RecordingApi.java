/*
 * Host-side actions on a Recording, each forwarding to the Recording method of the same name;
 * RecordingMessageHandler chooses which one a message runs.
 */
package camerax;

import androidx.camera.video.Recording;

import codec.StandardMessageCodec;

import kotlin.Lazy;
import kotlin.LazyKt;

import plugin.MessageCodec;

/** The host side of the Dart Recording API: each call acts on the recording it names. */
public class RecordingApi {
    /**
     * Built lazily on first access; LazyKt.lazy's default mode creates it only once, even when
     * several threads reach it first at the same time.
     */
    public final Lazy<MessageCodec> codecProvider = LazyKt.lazy(() -> new StandardMessageCodec(1));

    public void close(Recording recording) {
        recording.close();
    }

    public void pause(Recording recording) {
        recording.pause();
    }

    public void resume(Recording recording) {
        recording.resume();
    }

    public void stop(Recording recording) {
        recording.stop();
    }
}
