/*
 * Reads every entry of the private device_ids preferences file into StoredValues; each call loads
 * the entries again.
 */
package app.device;

import android.content.Context;

/** The device id store; callers hold this class's lock while they read it. */
public final class DeviceIdStore {
    private DeviceIdStore() {
    }

    public static StoredValues load(Context context) {
        return new StoredValues(context.getSharedPreferences("device_ids", Context.MODE_PRIVATE).getAll());
    }
}
