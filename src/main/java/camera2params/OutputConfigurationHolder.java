/*
 * Holds one OutputConfiguration; SessionConfigurationHolder unwraps a list of these into the
 * session's outputs.
 */
package camera2params;

import android.hardware.camera2.params.OutputConfiguration;

/** One output configuration of a session. */
public final class OutputConfigurationHolder {
    public final OutputConfiguration impl;

    public OutputConfigurationHolder(OutputConfiguration impl) {
        this.impl = impl;
    }
}
