/*
 * Connects the device's session callback to a CaptureSessionOpener. Each outcome goes first to the
 * opener's stateCallback and then settles the opener's opened future: with the session on success,
 * or with an IllegalStateException on failure.
 */
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

/** The device's session callback (kind 1): tells the holder's listener, then completes the holder's open future. */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final CaptureSessionOpener holder;

    public SessionStateCallback(CaptureSessionOpener holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // The listener runs first, so whatever it records is already in place when code waiting on
        // the future resumes.
        holder.stateCallback.onConfigured(session);
        holder.opened.set(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        holder.stateCallback.onConfigureFailed(session);
        holder.opened.setException(new IllegalStateException("onConfigureFailed"));
    }
}
