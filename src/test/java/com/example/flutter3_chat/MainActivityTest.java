/*
 * Drives MainActivity's method channels as Dart would, sending each call through the activity's
 * messenger. It checks replies and their effects on preferences, push settings, the window, the
 * launcher icon and storage. call pumps the main looper until a reply arrives. ok unwraps the
 * one-element success list, so an error reply, which carries more elements, fails its size check.
 * Channels are picked by index into MainActivity.CHANNELS, and the last test runs DeferredUiAction
 * directly.
 */
package com.example.flutter3_chat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.WindowManager;

import app.channel.DeferredUiAction;
import com.xiaoheishe.vendorpush.VendorPushFacade;

import java.util.*;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity, already
     * created, started, resumed and visible.
     */
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity a = controller.get();
    final List<Object> toDart = new ArrayList<>();

    Object call(int channel, String method, Object args) {
        // The sentinel tells a missing reply apart from a null one, which unknown methods return.
        Object[] out = {"no reply"};
        a.messenger.dartSend(MainActivity.CHANNELS[channel], new c6.o_2(method, args), r -> out[0] = r);
        // The loop always idles at least once, then parks 10 ms per round until a reply replaces
        // the sentinel. It gives up after 200 rounds, about 2 s, and returns the sentinel.
        for (int i = 0; i < 200 && (i == 0 || "no reply".equals(out[0])); i++) {
            LockSupport.parkNanos(10_000_000L);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out[0];
    }

    Object ok(int channel, String method, Object args) {
        List<?> envelope = (List<?>) call(channel, method, args);
        // A success reply is a one-element list, while an error's longer list fails here instead
        // of being returned.
        assertEquals(1, envelope.size());
        return envelope.get(0);
    }

    static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Keys and values alternate. With an odd count, reading the last key's value throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    SharedPreferences prefs(String name) {
        return a.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void consentIsStoredOnlyForThePolicyVersionAndWithdrawn() {
        // A version other than the current policy's is acknowledged but not stored.
        ok(0, "grantConsent", args("version", "2026-01-01"));
        assertFalse(prefs("privacy_consent").contains("policy_version"));
        ok(0, "grantConsent", args("version", "2026-07-24-v2"));
        assertEquals("2026-07-24-v2", prefs("privacy_consent").getString("policy_version", null));
        ok(1, "setUserAlias", "u1");
        assertEquals("u1", VendorPushFacade.userAlias);
        // Withdrawing consent must also clear the push alias set above.
        ok(0, "withdrawConsent", null);
        assertFalse(prefs("privacy_consent").contains("policy_version"));
        assertNull(VendorPushFacade.userAlias);
        ok(0, "exitApp", null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void pushIsInitialisedAndAliasTrimmed() {
        // The non-string 5 for oppoAppKey is expected to become an empty string, and a blank
        // huaweiAppId leaves the override null.
        ok(1, "initialize", args("xiaomiAppId", "x1", "oppoAppKey", 5, "huaweiAppId", " "));
        assertEquals("x1", VendorPushFacade.config.xiaomiAppId);
        assertEquals("", VendorPushFacade.config.oppoAppKey);
        assertNull(VendorPushFacade.config.huaweiAppIdOverride);
        // A blank alias is trimmed away and stored as null.
        ok(1, "setUserAlias", " ");
        assertNull(VendorPushFacade.userAlias);
    }

    @Test
    public void launchNotificationIsAnsweredOnce() {
        Intent tap = new Intent(a, MainActivity.class).putExtra(VendorPushFacade.EXTRA_NOTIFICATION_PAYLOAD, "{\"id\":1}");
        // The payload reaches the first activity's channel even though a second activity received
        // the tap. The second request gets null, so the payload is handed out only once.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        assertEquals("{\"id\":1}", ok(1, "getInitialNotification", null));
        assertNull(ok(1, "getInitialNotification", null));
    }

    @Test
    public void deviceBadgeStorageAndUnknownMethods() throws Exception {
        assertEquals(false, ok(2, "setBadge", args("count", 3)));
        Settings.Secure.putString(a.getContentResolver(), "android_id", "abc");
        // The expected id is the android_id followed by UNKNOWN, passed through
        // com.bumptech.glide.c_2.y.
        assertEquals(com.bumptech.glide.c_2.y("abcUNKNOWN"), ok(3, "getUniqueId", null));
        assertEquals(35, ok(3, "getSdkInt", null));
        assertNull(ok(3, "openInstallUnknownAppSettings", null));
        // The call must start a settings screen whose data is this app's package URI.
        assertEquals("package:com.example.flutter3_chat", shadowOf(a).getNextStartedActivity().getDataString());
        // checkActivities(true) makes startActivity throw when no activity resolves the intent, so
        // the same call now replies with an ERROR list.
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals("ERROR", ((List<?>) call(3, "openInstallUnknownAppSettings", null)).get(0));
        // Keys are compared in order, so the reply must be an insertion-ordered map with exactly
        // these five keys.
        assertEquals(Arrays.asList("totalBytes", "availableBytes", "appBytes", "dataVolumeTotalBytes", "dataVolumeAvailableBytes"), new ArrayList<>(((Map<?, ?>) ok(4, "statistics", null)).keySet()));
        // Zero free and total bytes, together with a negative block count for the data directory,
        // make the statistics unusable. The channel then answers with the STORAGE_UNAVAILABLE
        // error list.
        shadowOf(a.getSystemService(StorageStatsManager.class)).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 0, 0);
        ShadowStatFs.registerStats(a.getApplicationInfo().dataDir, -1, 0, 0);
        assertEquals(Arrays.asList("STORAGE_UNAVAILABLE", "Storage statistics unavailable", null), call(4, "statistics", null));
        // Every one of the eight channels answers an unknown method with null rather than an error
        // list.
        for (int ch = 0; ch < 8; ch++) assertNull(call(ch, "unknown", null));
    }

    @Test
    public void iconIsSwitched() {
        assertEquals("normal", ok(5, "getCurrentIcon", null));
        assertEquals(true, ok(5, "setIcon", args("variant", "dark")));
        assertEquals("dark", ok(5, "getCurrentIcon", null));
        // Switching the icon changes which launcher class the activity reports.
        assertEquals("com.example.flutter3_chat.LauncherDark", a.getLauncherClassName());
        // An unknown variant is refused with false, and null arguments reset the icon to normal.
        assertEquals(false, ok(5, "setIcon", args("variant", "gold")));
        assertEquals(true, ok(5, "setIcon", null));
        assertEquals("normal", ok(5, "getCurrentIcon", null));
    }

    void screenshot() {
        // This fires the screen-capture callback registered on the activity through the platform's
        // private fields, then idles to deliver what it posts.
        Object handler = ReflectionHelpers.getField(a, "mScreenCaptureCallbackHandler");
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenIsSecuredAndScreenshotsReachDart() {
        // Collects what the app sends to Dart on app/security; a forwarded screenshot is expected
        // to show up as onScreenshot.
        a.messenger.setDartHandler("app/security", (m, r) -> toDart.add(((c6.o_2) m).a));
        ok(6, "setSecure", args("enabled", true));
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // Null arguments count as disabled and clear FLAG_SECURE.
        ok(6, "setSecure", null);
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        screenshot();
        // Screenshots are not forwarded until detection is enabled.
        assertTrue(toDart.isEmpty());
        ok(6, "setScreenshotDetection", args("enabled", true));
        screenshot();
        assertEquals(Arrays.asList("onScreenshot"), toDart);
        // Once the activity is paused and stopped, screenshots are no longer forwarded, so the
        // count stays at 1.
        controller.pause().stop();
        screenshot();
        assertEquals(1, toDart.size());
    }

    @Test
    public void overlayIsShownReusedAndRemoved() {
        ok(7, "setVisible", args("visible", true, "text", "Hidden"));
        android.view.View overlay = a.overlayView;
        assertNotNull(overlay.getParent());
        assertEquals("Hidden", a.overlayTextView.getText().toString());
        // A second visible call reuses the same view and, with no text given, blanks its text.
        // Null arguments then hide the view and detach it.
        ok(7, "setVisible", args("visible", true));
        assertSame(overlay, a.overlayView);
        assertEquals("", a.overlayTextView.getText().toString());
        ok(7, "setVisible", null);
        assertNull(a.overlayView);
        assertNull(overlay.getParent());
    }

    @Test
    public void cameraFlashSwitchNeedsAnActiveCameraAndSwapsItsListener() {
        u.v0_2 control = new u.v0_2();
        k0.i_2 failed = new k0.i_2();
        // Run with true while the camera is inactive, the action still sets control.v but fails
        // its future with the message checked below. After d is set, the later runs succeed.
        new DeferredUiAction(control, true, failed).run();
        assertTrue(control.v);
        assertEquals("Camera is not active.", assertThrows(ExecutionException.class, failed.future::get).getCause().getMessage());
        control.d = true;
        new DeferredUiAction(control, false, new k0.i_2()).run();
        u.o0 first = control.w;
        new DeferredUiAction(control, true, new k0.i_2()).run();
        // After switching off and on again, only the newest w is registered, and its sessionId is
        // larger than the first one's.
        assertEquals(Collections.singleton(control.w), control.a.listeners);
        assertTrue(control.w.sessionId > first.sessionId);
    }
}
