/*
 * Builds the fixed failure answer, code "1" with a not-created message and null data, as the
 * string form of the map from DeviceUtils.
 */
package app.text;

import app.device.DeviceUtils;

public final class ResultTextProvider {
    private ResultTextProvider() {
    }

    /** The answer to an action whose activity was never created: a failed result as JSON. */
    public static String get() {
        return DeviceUtils.buildResultMap("1", "The activity was not created.", null).toString();
    }
}
