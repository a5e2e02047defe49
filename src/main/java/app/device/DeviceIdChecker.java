/*
 * Static validity test for device ids; the pattern rejects strings made only of zeros and hyphens,
 * e.g. 0000-0000, and the context is not read.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

public final class DeviceIdChecker {
    private DeviceIdChecker() {
    }

    /** A device id is valid when it is not empty and not all zeros, the value of an id that was never set. */
    public static boolean isValid(Context context, String id) {
        return !TextUtils.isEmpty(id) && !id.matches("[0-]+");
    }
}
