/*
 * Static holder for push setup. init stores the config and logs the device maker and the current
 * alias. The alias setters keep one value for the whole process. A notification payload from a
 * launch intent is kept in the vendor_push SharedPreferences until consumePendingNotification
 * takes it. The static fields are volatile so other threads see writes, and the store and take
 * methods are synchronized so they never interleave.
 */
package com.xiaoheishe.vendorpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

/**
 * The app's entry to the phone vendors' push services. Those services are servers that can't be had, so the facade keeps
 * the configuration and the user alias that it would hand them.
 */
public final class VendorPushFacade {
    private static final String TAG = "VendorPushFacade";
    /** The launch intent's String extra that carries the tapped notification's payload. */
    public static final String EXTRA_NOTIFICATION_PAYLOAD = "notification_payload";

    /**
     * Null until init runs; a later init call replaces it.
     */
    public static volatile VendorPushConfig config;
    /** Kept from setUserAlias, also before init. */
    public static volatile String userAlias;

    private VendorPushFacade() {
    }

    public static void init(Context context, VendorPushConfig pushConfig) {
        config = pushConfig;
        Log.i(TAG, "Push initialised for " + Build.MANUFACTURER + ", alias " + userAlias);
    }

    public static void setUserAlias(String alias) {
        userAlias = alias;
    }

    public static void clearUserAlias() {
        userAlias = null;
    }

    /** Keeps the payload that a notification's launch intent carries, for consumePendingNotification. */
    public static synchronized void handleLaunchIntent(Context context, Intent intent) {
        // An intent without the extra leaves any stored payload in place.
        String payload = intent.getStringExtra(EXTRA_NOTIFICATION_PAYLOAD);
        if (payload != null) {
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a later consume in this process already sees the payload.
            context.getSharedPreferences("vendor_push", Context.MODE_PRIVATE).edit().putString("pending_notification", payload).apply();
        }
    }

    /** The payload of the notification that launched the app, handed out once; null when there is none. */
    public static synchronized String consumePendingNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("vendor_push", Context.MODE_PRIVATE);
        String payload = prefs.getString("pending_notification", null);
        // The payload is read and then removed, so a second call returns null until another launch
        // intent stores a new payload.
        prefs.edit().remove("pending_notification").apply();
        return payload;
    }

    public static void reportError(String channel, String method, String errorCode) {
        // Only logs the failure.
        Log.e(TAG, "Push call failed: " + channel + "." + method + " " + errorCode);
    }
}
