/*
 * Callback pair for a capture session's configuration outcome; CompositeSessionStateListener fans
 * it out and SessionStateCallback feeds it.
 */
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

/** Hears whether a capture session could be configured. */
public interface SessionStateListener {
    void onConfigured(CameraCaptureSession session);

    void onConfigureFailed(CameraCaptureSession session);
}
