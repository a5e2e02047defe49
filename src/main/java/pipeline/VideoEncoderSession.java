/*
 * Ties one camera surface request to one video encoder for a recorder. It holds the futures and
 * completers that report when the encoder is ready and when the session is released. It keeps the
 * active surface so that the end of a surface request can tell the current surface from a stale
 * one.
 */
package pipeline;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * A recorder's encoder session: configures a video encoder for a camera surface request. States (support.StateNames):
 * 1 NOT_INITIALIZED, 2 INITIALIZING, 3 PENDING_RELEASE, 4 READY, 5 RELEASED.
 */
public class VideoEncoderSession {
    public final core.EncoderProvider encoderProvider;
    public final scheduling.OrderedExecutor executor;
    public final scheduling.OrderedExecutor callbackExecutor;
    public final Executor encoderExecutor;
    /**
     * Starts at 1 (NOT_INITIALIZED).
     */
    public int state = 1;
    public Object surfaceRequest;
    public concurrency.AdapterFuture readyFuture;
    public concurrency.AdapterFuture releaseFuture;
    public concurrency.FutureCompleter readyCompleter;
    public concurrency.FutureCompleter releaseCompleter;
    public encoder.VideoEncoder videoEncoder;
    public Surface activeSurface;

    public VideoEncoderSession(core.EncoderProvider encoderProvider, scheduling.OrderedExecutor executor, Executor encoderExecutor) {
        this.encoderProvider = encoderProvider;
        this.executor = executor;
        // callbackExecutor is the same object as executor.
        this.callbackExecutor = executor;
        this.encoderExecutor = encoderExecutor;
    }

    /** The camera is done with a surface: the active one ends the session, any other is released. */
    public void onSurfaceRequestComplete(core.SurfaceRequest.Result result) {
        // Compared by identity: only the exact surface object the session handed out ends the
        // session.
        if (result.surface == activeSurface) {
            // Cleared before termination, so the ended session tracks no surface.
            activeSurface = null;
            terminateNow();
        } else {
            result.surface.release();
        }
    }

    /** Ends the session at once: released, with its encoder, and both futures completed. */
    public void terminateNow() {
        // Both completers must already be set, or this method throws a NullPointerException.
        state = 5;
        // The ready future gets the encoder even when it is null, so anything waiting for it is
        // released on termination.
        readyCompleter.set(videoEncoder);
        surfaceRequest = null;
        // With no encoder yet, only the futures are completed.
        if (videoEncoder != null) {
            videoEncoder.releaseInternal();
        }
        // The release future completes last, after the encoder has been released.
        releaseCompleter.set(null);
    }
}
