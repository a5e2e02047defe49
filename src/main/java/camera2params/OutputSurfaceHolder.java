package camera2params;

import android.hardware.camera2.params.OutputConfiguration;

/** One output configuration of a session. */
public final class OutputSurfaceHolder {
    public final OutputConfiguration impl;

    public OutputSurfaceHolder(OutputConfiguration impl) {
        this.impl = impl;
    }
}
