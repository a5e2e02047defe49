/*
 * Keeps a recorder's state in public fields that other code reads and writes directly. These are
 * the current encoder session, the provider and executors that encoders use, the media spec, and
 * the camera-derived encoder settings.
 */
package recorder;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** The video recorder: its current encoder session, where encoders come from, and its media spec. */
public final class VideoRecorder {
    /**
     * Not final, so other code can put a new session in place of the first.
     */
    public pipeline.VideoEncoderSession encoderSession;
    public final core.EncoderProvider encoderProvider;
    public final scheduling.OrderedExecutor encoderExecutor;
    public final Executor sequentialExecutor;
    /** Holds the recorder.MediaSpec once it is set. */
    public final AtomicReference<Object> mediaSpec = new AtomicReference<>();
    /** The camera's encoder profile, or null. */
    public app.adapter.VideoEncoderProfile encoderProfile;
    public boolean hasCameraTransform;
    public encoder.VideoEncoderSettings encoderInfo;
    public encoder.VideoEncoder videoEncoder;
    public boolean persistentRecordingInProgress;

    public VideoRecorder(core.EncoderProvider encoderProvider, scheduling.OrderedExecutor encoderExecutor, Executor sequentialExecutor) {
        this.encoderProvider = encoderProvider;
        this.encoderExecutor = encoderExecutor;
        this.sequentialExecutor = sequentialExecutor;
        // The session gets the same provider and executor instances, so its encoder tasks share
        // the recorder's one sequential queue.
        encoderSession = new pipeline.VideoEncoderSession(encoderProvider, encoderExecutor, sequentialExecutor);
    }

    /** A session configured for a request is kept while a persistent recording is in progress. */
    public boolean isPersistentRecordingInProgress() {
        return persistentRecordingInProgress;
    }

    /**
     * Turns an unset reference into an IllegalStateException, so callers get a value or an
     * exception, never null.
     */
    public static Object getObservedValue(AtomicReference<Object> observable) {
        Object value = observable.get();
        if (value == null) {
            throw new IllegalStateException("The media spec is not set.");
        }
        return value;
    }
}
