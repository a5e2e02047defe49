/*
 * Entry activity that connects native features to Dart over method channels. onCreate registers
 * the icon aliases, creates the messenger and binds one MethodChannel per CHANNELS entry to a
 * VendorPushBridge for that index, keeping the security channel. On a fresh start only, it passes
 * the launch intent to VendorPushFacade so any notification payload is stored. On API 34 and
 * later, onStart and onStop register and unregister the screen-capture callback while the activity
 * is visible. The icon helpers read and switch which launcher alias is enabled.
 */
package com.example.flutter3_chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.channel.ScreenCaptureListener;
import app.channel.VendorPushBridge;
import com.xiaoheishe.vendorpush.VendorPushFacade;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's start. It hosts the engine's messenger (the Flutter activity host can't be had) and serves one method channel
 * per VendorPushBridge branch.
 */
public class MainActivity extends Activity {
    /** Channel names by VendorPushBridge branch. */
    public static final String[] CHANNELS = {"app/consent", "app/push", "app/badge", "app/device", "app/storage",
            "app/icon", "app/security", "app/overlay"};

    public c6.f_2 messenger;
    /** The screen security channel (branch 6), on which screenshot events go to the Dart side. */
    public MethodChannel securityChannel;
    public boolean secureEnabled;
    public boolean screenshotDetectionEnabled;
    public View overlayView;
    public TextView overlayTextView;
    /** Icon variant to its launcher activity-alias. */
    public final Map<String, String> iconVariants = new LinkedHashMap<>();
    /**
     * Created on the first start and reused afterwards, so onStop unregisters the same object that
     * onStart registered.
     */
    private ScreenCaptureListener screenCaptureListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Insertion order matters, because getCurrentIcon walks this LinkedHashMap and checks
        // normal before dark.
        iconVariants.put("normal", "com.example.flutter3_chat.LauncherNormal");
        iconVariants.put("dark", "com.example.flutter3_chat.LauncherDark");
        messenger = new c6.f_2();
        // The index both selects the channel name and tells VendorPushBridge which calls to serve,
        // so the CHANNELS order must match the bridge's branches.
        for (int branch = 0; branch < CHANNELS.length; branch++) {
            MethodChannel channel = new MethodChannel(messenger, CHANNELS[branch]);
            channel.setMethodCallHandler(new VendorPushBridge(this, branch));
            // Index 6 is app/security in CHANNELS.
            if (branch == 6) {
                securityChannel = channel;
            }
        }
        // Skipped when the activity is recreated, so a payload that consumePendingNotification has
        // already removed is not stored again from the same launch intent.
        if (savedInstanceState == null) {
            VendorPushFacade.handleLaunchIntent(this, getIntent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // registerScreenCaptureCallback exists only from API 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (screenCaptureListener == null) {
                screenCaptureListener = new ScreenCaptureListener(this);
            }
            // The callback runs on the main thread.
            registerScreenCaptureCallback(getMainExecutor(), screenCaptureListener);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Uses the same version check as onStart, which created the listener before
            // registering it.
            unregisterScreenCaptureCallback(screenCaptureListener);
        }
    }

    /** The class of the app's launcher entry, the enabled icon alias. */
    public String getLauncherClassName() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // The launch intent resolves to the launcher component that is enabled; when there is
        // none, this activity's own class name is returned.
        return launch != null ? launch.getComponent().getClassName() : getClass().getName();
    }

    /** The variant whose alias is enabled; the manifest enables "normal" alone. */
    public String getCurrentIcon() {
        for (Map.Entry<String, String> variant : iconVariants.entrySet()) {
            int state = getPackageManager().getComponentEnabledSetting(new ComponentName(this, variant.getValue()));
            // A DEFAULT state counts as enabled only for normal. For example, normal DEFAULT with
            // dark DISABLED gives "normal", and normal DISABLED with dark ENABLED gives "dark".
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && variant.getKey().equals("normal")) {
                return variant.getKey();
            }
        }
        // Reached when no alias reads as enabled.
        return "normal";
    }

    /** Enables the variant's alias and disables the others, leaving the app running. */
    public void applyIconVariant(String variant) {
        // A variant not in the map disables every alias.
        for (Map.Entry<String, String> entry : iconVariants.entrySet()) {
            getPackageManager().setComponentEnabledSetting(new ComponentName(this, entry.getValue()),
                    entry.getKey().equals(variant) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public int dpToPx(int dp) {
        // Rounds rather than truncates; for example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
