/*
 * Holds option keys for camera outputs; this key carries no request token.
 */
package app.adapter;

/** Options of a camera output. */
public final class OutputConfig {
    public static final ConfigOption RESOLUTION_SELECTION = new ConfigOption("camerax.core.imageOutput.resolutionSelector", null);

    private OutputConfig() {
    }
}
