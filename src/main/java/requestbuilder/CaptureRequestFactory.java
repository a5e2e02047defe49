/*
 * Turns a request config into a camera2 CaptureRequest. The builder comes from the device's
 * template, each option keyed by a CaptureRequest.Key is copied in, and each config surface that
 * maps to a real Surface is added as a target.
 */
package requestbuilder;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import app.adapter.CaptureRequestConfig;
import app.adapter.ConfigOption;

import java.util.Map;
import java.util.Set;

/** Builds a camera2 capture request from a request config; none without a device. */
public final class CaptureRequestFactory {
    private CaptureRequestFactory() {
    }

    public static CaptureRequest build(CaptureRequestConfig config, CameraDevice device, Map configuredSurfaces)
            throws CameraAccessException {
        if (device == null) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(config.templateType);
        for (ConfigOption option : (Set<ConfigOption>) config.options.listKeys()) {
            // Options whose token is some other type are skipped silently.
            if (option.token instanceof CaptureRequest.Key) {
                builder.set((CaptureRequest.Key) option.token, config.options.retrieveOption(option));
            }
        }
        for (Object surface : config.surfaces) {
            Surface target = (Surface) configuredSurfaces.get(surface);
            // An unmapped surface is skipped, so the request can have fewer targets than the
            // config lists, even none.
            if (target != null) {
                builder.addTarget(target);
            }
        }
        return builder.build();
    }
}
