/*
 * Exposes camera2-specific options on top of an OptionsConfig, with storage inherited from
 * ReadableConfigWrapper.
 */
package camera2interop;

import app.adapter.ConfigOption;

/** The camera2 options of a config. */
public final class InteropConfig extends common.ReadableConfigWrapper {
    /**
     * Option key for the physical camera id used by the capture session.
     */
    public static final ConfigOption PHYSICAL_CAMERA_ID = new ConfigOption("camera2.cameraCaptureSession.physicalCameraId", null);

    public InteropConfig(app.adapter.OptionsConfig options) {
        super(options);
    }
}
