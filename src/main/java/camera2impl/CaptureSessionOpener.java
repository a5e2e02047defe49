/*
 * Starts a camera capture session and returns a future for it. openCaptureSession creates a fresh
 * future and asks the device to build the session from the holder's SessionConfiguration. It fails
 * that future at once on CameraAccessException. Otherwise a SessionStateCallback holding this
 * object settles the same future later through opened and stateCallback.
 */
package camera2impl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/** Opens a capture session on the camera device; the future gets the configured session. */
public final class CaptureSessionOpener {
    public final executors.CameraExecutor executor;
    /**
     * Must be set before the device reports the session outcome, because SessionStateCallback
     * calls it directly.
     */
    public SessionStateListener stateCallback;
    /**
     * Each openCaptureSession call replaces this future, and SessionStateCallback completes
     * whichever one is current.
     */
    SettableFuture<Object> opened;

    public CaptureSessionOpener(executors.CameraExecutor executor) {
        this.executor = executor;
    }

    public ListenableFuture openCaptureSession(CameraDevice device, camera2params.SessionConfigurationHolder sessionConfiguration, List surfaces) {
        opened = SettableFuture.create();
        try {
            device.createCaptureSession(sessionConfiguration.impl.configuration);
        } catch (CameraAccessException e) {
            opened.setException(e);
        }
        return opened;
    }
}
