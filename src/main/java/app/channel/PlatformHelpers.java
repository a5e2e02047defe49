/*
 * Collects stateless static wrappers around single platform calls: the named sRGB color space,
 * setting or clearing the color-space and config fields of BitmapFactory.Options, the free and
 * total bytes of the default storage volume, and turning on a notification channel's
 * do-not-disturb bypass. None of them keeps state, so they can be called in any order.
 */
package app.channel;

import android.app.NotificationChannel;
import android.app.usage.StorageStatsManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.storage.StorageManager;

import java.io.IOException;

public abstract class PlatformHelpers {
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void setPreferredColorSpace(
            BitmapFactory.Options options,
            ColorSpace colorSpace) {
        // A null colorSpace has the same effect as clearPreferredColorSpace.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(
            BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static long getFreeStorageBytes(StorageStatsManager manager)
            throws IOException {
        // UUID_DEFAULT selects the primary storage volume; an IOException from the manager passes
        // straight to the caller, as it does in the total-bytes method.
        return manager.getFreeBytes(StorageManager.UUID_DEFAULT);
    }

    public static long getTotalStorageBytes(StorageStatsManager manager)
            throws IOException {
        return manager.getTotalBytes(StorageManager.UUID_DEFAULT);
    }

    public static void setBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }
}
