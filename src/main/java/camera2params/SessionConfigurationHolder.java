/*
 * Builds a SessionConfiguration once, at construction, from a session type, output holders, a
 * callback executor and a state callback, and exposes it through impl. Impl's setters change that
 * same object in place. They must therefore run before CaptureSessionOpener hands the
 * configuration to createCaptureSession.
 */
package camera2params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The outputs, input and parameters a capture session is created with, handed on to SessionConfiguration. */
public final class SessionConfigurationHolder {
    public final Impl impl;

    public SessionConfigurationHolder(int sessionType, List holders, Executor executor, CameraCaptureSession.StateCallback callback) {
        List<OutputConfiguration> outputs = new ArrayList<>();
        // The raw list is cast without a check, so any element that is not an
        // OutputConfigurationHolder throws ClassCastException here. Outputs keep the holders'
        // order.
        for (OutputConfigurationHolder holder : (List<OutputConfigurationHolder>) holders) {
            outputs.add(holder.impl);
        }
        impl = new Impl(new SessionConfiguration(sessionType, outputs, executor, callback));
    }

    /**
     * Owns the built configuration; its setters only forward to SessionConfiguration.
     */
    public static final class Impl {
        public final SessionConfiguration configuration;

        Impl(SessionConfiguration configuration) {
            this.configuration = configuration;
        }

        public void setInputConfiguration(InputConfigWrapper input) {
            configuration.setInputConfiguration(input.impl);
        }

        public void setSessionParameters(CaptureRequest parameters) {
            configuration.setSessionParameters(parameters);
        }
    }
}
