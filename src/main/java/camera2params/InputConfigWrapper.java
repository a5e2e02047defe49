/*
 * Holds a reprocessing InputConfiguration so that SessionConfigurationHolder.Impl can pass it to
 * setInputConfiguration. Instances come only from wrap, because the constructor is private.
 */
package camera2params;

import android.hardware.camera2.params.InputConfiguration;

/** A session's reprocessing input. */
public final class InputConfigWrapper {
    public final InputConfiguration impl;

    private InputConfigWrapper(InputConfiguration impl) {
        this.impl = impl;
    }

    public static InputConfigWrapper wrap(InputConfiguration configuration) {
        return new InputConfigWrapper(configuration);
    }
}
