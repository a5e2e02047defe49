/*
 * Sends each session-configuration outcome to every listener in the list, in list order. kind
 * decides how each element is cast, so the list must hold only the type that kind names. A wrong
 * element throws ClassCastException part way through, after the earlier listeners have already
 * been told.
 */
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

/**
 * Passes session states to a list: kind 2 holds SessionStateListeners, kind 1 the config's
 * CameraCaptureSession.StateCallbacks.
 */
public final class CompositeSessionStateListener implements SessionStateListener {
    public final List listeners;
    /**
     * A value of 1 means CameraCaptureSession.StateCallback elements; any other value means
     * SessionStateListener elements.
     */
    public final int kind;

    public CompositeSessionStateListener(List listeners, int kind) {
        this.listeners = listeners;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // An empty list makes both callbacks do nothing.
        for (Object listener : listeners) {
            if (kind == 1) {
                ((CameraCaptureSession.StateCallback) listener).onConfigured(session);
            } else {
                ((SessionStateListener) listener).onConfigured(session);
            }
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (Object listener : listeners) {
            if (kind == 1) {
                ((CameraCaptureSession.StateCallback) listener).onConfigureFailed(session);
            } else {
                ((SessionStateListener) listener).onConfigureFailed(session);
            }
        }
    }
}
