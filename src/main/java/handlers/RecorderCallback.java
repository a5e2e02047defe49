/*
 * Guava callback for the future of a session's video encoder. On success it stores the encoder in
 * the recorder; on failure it only logs.
 */
package handlers;

import com.google.common.util.concurrent.FutureCallback;

/** Kind 21: the recorder keeps the encoder of its current session once it is created. */
public final class RecorderCallback implements FutureCallback {
    public final recorder.SurfaceRequestHandler handler;
    public final pipeline.VideoEncoderSession session;

    public RecorderCallback(recorder.SurfaceRequestHandler handler, int kind, pipeline.VideoEncoderSession session, boolean unused) {
        this.handler = handler;
        this.session = session;
    }

    @Override
    public void onSuccess(Object videoEncoder) {
        logging.Logger.debug("Recorder", "VideoEncoder is created. " + videoEncoder);
        // A null result is ignored, and so is a session that is no longer the recorder's current
        // one, so an encoder from a replaced session never overwrites a newer one.
        if (videoEncoder != null && handler.recorder.encoderSession == session) {
            handler.recorder.videoEncoder = (encoder.VideoEncoder) videoEncoder;
        }
    }

    @Override
    public void onFailure(Throwable error) {
        logging.Logger.debug("Recorder", "VideoEncoder Setup error: " + error);
    }
}
