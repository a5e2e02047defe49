/*
 * Guava future callback: success is ignored, while failure logs a warning and ends the encoder
 * session at once. The kind argument is not kept.
 */
package callbacks;

import com.google.common.util.concurrent.FutureCallback;

/** Kind 24: a failed encoder configuration ends the session. */
public final class SessionCallback implements FutureCallback {
    public final pipeline.VideoEncoderSession session;

    public SessionCallback(pipeline.VideoEncoderSession session, int kind) {
        this.session = session;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        logging.Logger.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error);
        session.terminateNow();
    }
}
