/*
 * Value object holding what a camera capture session is opened with: state callbacks, the
 * repeating request, output configurations, session type and the camera2 InputConfiguration.
 */
package app.adapter;

import android.hardware.camera2.params.InputConfiguration;

import java.util.List;

/** What a capture session is opened with. */
public final class CaptureSessionConfig {
    public final List sessionStateCallbacks;
    /**
     * A CaptureRequestConfig stored by reference, like the lists; nothing is validated or copied.
     */
    public final CaptureRequestConfig repeatingCaptureConfig;
    public final List outputConfigs;
    public final int sessionType;
    public final InputConfiguration inputConfiguration;

    public CaptureSessionConfig(List sessionStateCallbacks, CaptureRequestConfig repeatingCaptureConfig, List outputConfigs,
            int sessionType, InputConfiguration inputConfiguration) {
        this.sessionStateCallbacks = sessionStateCallbacks;
        this.repeatingCaptureConfig = repeatingCaptureConfig;
        this.outputConfigs = outputConfigs;
        this.sessionType = sessionType;
        this.inputConfiguration = inputConfiguration;
    }
}
