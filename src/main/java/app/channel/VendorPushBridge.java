/*
 * Answers method-channel calls for several channels, with one instance per channel; branch is
 * fixed at construction and picks the arm of onMethodCall that handles the call. Each arm compares
 * call.a with the names it supports, reads arguments through call.a(key) or call.b, acts on
 * MainActivity, VendorPushFacade or platform services, and replies through result cast to j. Names
 * an arm does not match get notImplemented. Work that touches views is posted to the UI thread;
 * for setSecure and statistics, result is handed to the posted task instead of being answered
 * here.
 */
package app.channel;

import actions.ActivityAction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import b6.j;

import c6.o_2;
import c6.q_2;
import c6.r_2;

import com.example.flutter3_chat.MainActivity;
import com.xiaoheishe.vendorpush.VendorPushConfig;
import com.xiaoheishe.vendorpush.VendorPushFacade;

import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jobs.ActivityJob;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Handles the method-channel calls of {@link MainActivity}; {@code branch} selects which channel. */
public final class VendorPushBridge implements q_2 {
    /**
     * Each path either replies through result or hands result to a posted task, and then returns;
     * nothing is returned to the caller.
     */
    @Override
    public final void onMethodCall(o_2 call, r_2 result) {
        // value starts empty and is shared by several arms: it is the default for the second
        // initialize secret, for groupIdText and for the overlay text, and it holds the lowercased
        // manufacturer in setBadge.
        String value = "";
        MainActivity activity = this.activity;
        // Arms 0 to 6 match explicit branch values; any other branch falls to default, which
        // serves setVisible.
        switch (branch) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                // version is read before the name is checked and is used only by grantConsent; it
                // is null when the argument is absent.
                String version = (String) call.a("version");
                String method = call.a;
                if (method != null) {
                    // The hash comparisons only narrow the candidates, and each one still needs
                    // equals, so another name with a colliding hash falls through to
                    // notImplemented.
                    int hashCode = method.hashCode();
                    if (hashCode != -1575768656) {
                        if (hashCode != -1315419101) {
                            if (hashCode == 1501847390 && method.equals("grantConsent")) {
                                Context applicationContext = activity.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                                // Consent is stored only when version equals the single expected
                                // policy version; any other value, null included, stores nothing
                                // yet still gets success.
                                if (Intrinsics.areEqual(version, "2026-07-24-v2")) {
                                    // apply writes in the background, so success is sent without
                                    // waiting for the preference file to reach disk.
                                    applicationContext.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().putString("policy_version", version).apply();
                                }
                                ((j) result).success(null);
                                return;
                            }
                        } else if (method.equals("exitApp")) {
                            ((j) result).success(null);
                            // The reply is sent first, and the action is posted to the decor view
                            // so it runs on the UI thread after this call has returned.
                            activity.getWindow().getDecorView().post(new ActivityAction(activity, 27));
                            return;
                        }
                    } else if (method.equals("withdrawConsent")) {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // This removes the same key that grantConsent writes, so a later grant
                        // must store it again.
                        applicationContext.getSharedPreferences("privacy_consent", Context.MODE_PRIVATE).edit().remove("policy_version").apply();
                        VendorPushFacade.clearUserAlias();
                        ((j) result).success(null);
                        return;
                    }
                }
                ((j) result).notImplemented();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.a;
                if (method != null) {
                    int hashCode = method.hashCode();
                    String alias = null;
                    // The raw arguments are read once and interpreted per method: as a map for
                    // initialize and as a string for setUserAlias.
                    Object arguments = call.b;
                    switch (hashCode) {
                        case -1306899687:
                            if (!method.equals("getInitialNotification")) {
                                break;
                            } else {
                                ((j) result).success(VendorPushFacade.consumePendingNotification(activity.getApplicationContext()));
                                return;
                            }
                        case -1098739336:
                            if (!method.equals("clearUserAlias")) {
                                break;
                            } else {
                                VendorPushFacade.clearUserAlias();
                                ((j) result).success(null);
                                return;
                            }
                        case 871091088:
                            if (method.equals("initialize")) {
                                Log.i("VendorPushBridge", "MethodChannel initialize from Flutter");
                                // With a missing or non-map argument, map is null, so every key
                                // below falls back to an empty string, except the last id, which
                                // stays null.
                                Map<?, ?> map = (arguments instanceof Map) ? (Map<?, ?>) arguments : null;
                                Object xiaomiAppIdValue = map != null ? map.get("xiaomiAppId") : null;
                                String xiaomiAppId = (xiaomiAppIdValue instanceof String) ? (String) xiaomiAppIdValue : null;
                                // A value that is not a String is treated the same as a missing
                                // one and becomes empty.
                                if (xiaomiAppId == null) {
                                    xiaomiAppId = "";
                                }
                                Object xiaomiAppKeyValue = map != null ? map.get("xiaomiAppKey") : null;
                                String xiaomiAppKey = (xiaomiAppKeyValue instanceof String) ? (String) xiaomiAppKeyValue : null;
                                if (xiaomiAppKey == null) {
                                    xiaomiAppKey = "";
                                }
                                Object oppoAppKeyValue = map != null ? map.get("oppoAppKey") : null;
                                String oppoAppKey = (oppoAppKeyValue instanceof String) ? (String) oppoAppKeyValue : null;
                                if (oppoAppKey == null) {
                                    oppoAppKey = "";
                                }
                                Object oppoAppSecretValue = map != null ? map.get("oppoAppSecret") : null;
                                String oppoAppSecret = (oppoAppSecretValue instanceof String) ? (String) oppoAppSecretValue : null;
                                // When the secret is missing or not a String, the shared value,
                                // still empty at this point, is used.
                                if (oppoAppSecret != null) {
                                    value = oppoAppSecret;
                                }
                                Object huaweiAppIdValue = map != null ? map.get("huaweiAppId") : null;
                                String huaweiAppId = (huaweiAppIdValue instanceof String) ? (String) huaweiAppIdValue : null;
                                // Both credential pairs are always passed to the builder, even
                                // when every string is empty.
                                VendorPushConfig.Builder builder = new VendorPushConfig.Builder().xiaomi(xiaomiAppId, xiaomiAppKey).oppo(oppoAppKey, value);
                                Intrinsics.checkNotNullExpressionValue(builder, "oppo(...)");
                                // The override is applied only when the id is non-null and not
                                // blank; otherwise the builder keeps its own setting.
                                if (huaweiAppId != null && !StringsKt.isBlank(huaweiAppId)) {
                                    builder.huaweiAppIdOverride(huaweiAppId);
                                }
                                // build is called after the optional override so that the override
                                // becomes part of the config handed to init.
                                VendorPushFacade.init(activity.getApplicationContext(), builder.build());
                                ((j) result).success(null);
                                return;
                            }
                            break;
                        case 1850970883:
                            if (method.equals("setUserAlias")) {
                                // Only a String argument is used; a map or any other type leaves
                                // alias null.
                                if (arguments instanceof String) {
                                    alias = (String) arguments;
                                }
                                // A null or blank alias leaves the alias unchanged but is still
                                // answered with success.
                                if (alias != null && !StringsKt.isBlank(alias)) {
                                    VendorPushFacade.setUserAlias(alias);
                                }
                                ((j) result).success(null);
                                return;
                            }
                            break;
                    }
                }
                ((j) result).notImplemented();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.a, "setBadge")) {
                    // A missing count becomes 0, which is passed to every mechanism below.
                    Integer count = (Integer) call.a("count");
                    int intValue = count != null ? count.intValue() : 0;
                    activity.getClass();
                    String manufacturer = Build.MANUFACTURER;
                    // Lowercasing with Locale.ROOT keeps the comparisons independent of the device
                    // language; a null manufacturer becomes empty and matches no group.
                    String lowerCase = manufacturer != null ? manufacturer.toLowerCase(Locale.ROOT) : "";
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    // badgeSet is the reply. It stays true when a launcher mechanism below breaks out of
                    // the block; only the last fallback can set it false.
                    boolean badgeSet = true;
                    // Each launcher mechanism is tried in turn; the first one that succeeds ends the attempt.
                    badge:
                    {
                        // The first mechanism applies only to two exact manufacturer names and
                        // calls their launcher providers with the package, launcher class and
                        // count.
                        if (lowerCase.equals("huawei") || lowerCase.equals("honor")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("package", activity.getApplicationContext().getPackageName());
                            bundle.putString("class", activity.getLauncherClassName());
                            bundle.putInt("badgenumber", intValue);
                            String lowerCaseAgain = manufacturer != null ? manufacturer.toLowerCase(Locale.ROOT) : "";
                            Intrinsics.checkNotNullExpressionValue(lowerCaseAgain, "toLowerCase(...)");
                            // The URI that belongs to the detected manufacturer is tried first and
                            // the other one second.
                            List launcherUris = CollectionsKt.listOf(lowerCaseAgain.equals("honor") ? new String[]{"content://com.hihonor.android.launcher.settings/badge/", "content://com.huawei.android.launcher.settings/badge/"} : lowerCaseAgain.equals("huawei") ? new String[]{"content://com.huawei.android.launcher.settings/badge/", "content://com.hihonor.android.launcher.settings/badge/"} : new String[]{"content://com.huawei.android.launcher.settings/badge/", "content://com.hihonor.android.launcher.settings/badge/"});
                            Iterator uriIterator = launcherUris.iterator();
                            // The first call that does not throw leaves the whole block with
                            // badgeSet still true; if both throw, control moves on to the checks
                            // below.
                            while (uriIterator.hasNext()) {
                                try {
                                    activity.getContentResolver().call(Uri.parse((String) uriIterator.next()), "change_badge", null, bundle);
                                    break badge;
                                } catch (Exception unused) {
                                }
                            }
                        }
                        // The manufacturer is lowercased again into value; when it is null, value
                        // stays empty and neither case-insensitive match below succeeds.
                        String manufacturerName = Build.MANUFACTURER;
                        if (manufacturerName != null) {
                            value = manufacturerName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(value, "toLowerCase(...)");
                        }
                        // The second group is matched ignoring case, and only when the first
                        // mechanism did not succeed.
                        if (StringsKt.equals("vivo", value, true) || StringsKt.equals("iqoo", value, true)) {
                            String packageName = activity.getApplicationContext().getPackageName();
                            String className = activity.getLauncherClassName();
                            try {
                                Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
                                intent.putExtra("packageName", packageName);
                                intent.putExtra("className", className);
                                intent.putExtra("notificationNum", intValue);
                                // On API 34 and higher, one extra flag is added to the broadcast
                                // intent.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    intent.addFlags(16777216);
                                }
                                // A broadcast sent without an exception counts as success; no
                                // reply from the launcher is awaited, so badgeSet stays true.
                                activity.getApplicationContext().sendBroadcast(intent);
                                break badge;
                            } catch (Exception unused) {
                                Intrinsics.checkNotNull(packageName);
                                // This provider is used only when building or sending the
                                // broadcast threw; it receives the same package, class and count.
                                Uri badgeUri = Uri.parse("content://com.vivo.abe.provider.launcher.notification.num");
                                Bundle vivoBundle = new Bundle();
                                vivoBundle.putString("package", packageName);
                                vivoBundle.putString("class", className);
                                vivoBundle.putInt("badgenumber", intValue);
                                // The two method names are tried in order; the first call that
                                // does not throw leaves the block, and if both throw, control
                                // falls to the last fallback.
                                Iterator methodIterator = CollectionsKt.listOf(new String[]{"change_badge", "updateBadge"}).iterator();
                                while (methodIterator.hasNext()) {
                                    try {
                                        activity.getContentResolver().call(badgeUri, (String) methodIterator.next(), null, vivoBundle);
                                        break badge;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        // Every device whose earlier attempts did not leave the block ends up
                        // here; a7.c_2.a receives the count, and either an a7.b_2 or any other
                        // exception makes the reply false.
                        try {
                            Context applicationContext = activity.getApplicationContext();
                            try {
                                a7.c_2.a(applicationContext, intValue);
                                badgeSet = true;
                            } catch (a7.b_2 e) {
                                Log.e("c", "Unable to execute badge:" + e.getMessage());
                                badgeSet = false;
                            }
                        } catch (Exception unused) {
                            badgeSet = false;
                        }
                    }
                    ((j) result).success(Boolean.valueOf(badgeSet));
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.a;
                if (Intrinsics.areEqual(method, "getUniqueId")) {
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // android_id is read from the application context's content resolver and forms
                    // the first part of the identifier.
                    String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
                    // Build.SERIAL is read only below API 29; on newer releases, or when it is
                    // null, the suffix is UNKNOWN, so android_id abc gives combined abcUNKNOWN.
                    String serial = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? Build.SERIAL : null;
                    if (serial == null) {
                        serial = "UNKNOWN";
                    }
                    String combined = androidId.concat(serial);
                    String uniqueId = combined;
                    try {
                        // combined is passed to c_2.y; if that throws NoSuchAlgorithmException,
                        // the trace is printed and the plain concatenation is sent instead.
                        uniqueId = com.bumptech.glide.c_2.y(combined);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // Only an empty identifier is reported as the error UNAVAILABLE.
                    if (uniqueId.length() > 0) {
                        ((j) result).success(uniqueId);
                    } else {
                        ((j) result).error("UNAVAILABLE", "Unique ID not available.", null);
                    }
                } else if (Intrinsics.areEqual(method, "getSdkInt")) {
                    ((j) result).success(Build.VERSION.SDK_INT);
                } else if (Intrinsics.areEqual(method, "openInstallUnknownAppSettings")) {
                    // The per-app unknown-sources settings screen exists from API 26, so on older
                    // releases the call succeeds without doing anything.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                            // The package: data URI opens the settings page for this app rather
                            // than a general list.
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            // An exception from startActivity, for example when no activity
                            // handles the intent, is reported as ERROR with its message.
                            activity.startActivity(intent);
                            ((j) result).success(null);
                        } catch (Exception e) {
                            ((j) result).error("ERROR", e.getMessage(), null);
                        }
                    } else {
                        ((j) result).success(null);
                    }
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.a, "statistics")) {
                    // The statistics work runs on a new thread so the handler returns at once;
                    // result is passed to the job instead of being answered here.
                    new Thread(new ActivityJob(20, activity, (j) result)).start();
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.a;
                if (Intrinsics.areEqual(method, "getCurrentIcon")) {
                    ((j) result).success(activity.getCurrentIcon());
                } else if (Intrinsics.areEqual(method, "setIcon")) {
                    // A missing variant means normal, which is then checked against iconVariants
                    // like any other name.
                    String variant = (String) call.a("variant");
                    if (variant == null) {
                        variant = "normal";
                    }
                    // An unknown variant gets false rather than an error; only an exception from
                    // applyIconVariant produces APP_ICON_FAILED.
                    if (!activity.iconVariants.containsKey(variant)) {
                        ((j) result).success(Boolean.FALSE);
                    } else {
                        try {
                            activity.applyIconVariant(variant);
                            ((j) result).success(Boolean.TRUE);
                        } catch (Exception e) {
                            ((j) result).error("APP_ICON_FAILED", e.getMessage(), null);
                        }
                    }
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(call, "call");
                String method = call.a;
                if (Intrinsics.areEqual(method, "setScreenshotDetection")) {
                    Boolean enabled = (Boolean) call.a("enabled");
                    // A missing enabled turns detection off; ScreenCaptureListener reads this flag
                    // on every capture.
                    activity.screenshotDetectionEnabled = enabled != null ? enabled.booleanValue() : false;
                    ((j) result).success(null);
                } else if (Intrinsics.areEqual(method, "setSecure")) {
                    Boolean enabled = (Boolean) call.a("enabled");
                    // A missing enabled turns protection off.
                    boolean booleanValue = enabled != null ? enabled.booleanValue() : false;
                    String title = (String) call.a("title");
                    if (title == null) {
                        title = "";
                    }
                    String subtitle = (String) call.a("subtitle");
                    if (subtitle == null) {
                        subtitle = "";
                    }
                    String groupName = (String) call.a("groupName");
                    if (groupName == null) {
                        groupName = "";
                    }
                    String groupId = (String) call.a("groupId");
                    if (groupId == null) {
                        groupId = "";
                    }
                    String groupFallback = (String) call.a("groupFallback");
                    if (groupFallback == null) {
                        groupFallback = "";
                    }
                    // A missing groupIdText uses the shared value, which is still empty in this
                    // arm.
                    String groupIdText = (String) call.a("groupIdText");
                    if (groupIdText != null) {
                        value = groupIdText;
                    }
                    // The window flag has to change on the UI thread; DeferredUiAction does that
                    // there and then sends success itself, so this arm sends no reply.
                    activity.runOnUiThread(new DeferredUiAction(activity, booleanValue, title, subtitle, groupName, groupId, groupFallback, value, (j) result));
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                if (Intrinsics.areEqual(call.a, "setVisible")) {
                    Boolean visible = (Boolean) call.a("visible");
                    // A missing visible hides the overlay, and a missing text falls back to the
                    // shared empty value.
                    boolean booleanValue = visible != null ? visible.booleanValue() : false;
                    String text = (String) call.a("text");
                    if (text != null) {
                        value = text;
                    }
                    activity.getClass();
                    // The reply below is sent right away, before the posted overlay update has run
                    // on the UI thread.
                    activity.runOnUiThread(new DeferredUiAction(booleanValue, activity, value));
                    ((j) result).success(null);
                } else {
                    ((j) result).notImplemented();
                }
                return;
            }
        }
    }

    /**
     * Picks the arm of onMethodCall and stays fixed for the life of the instance.
     */
    public final int branch;
    /**
     * Receives every action and setting change this handler makes, and supplies the contexts that
     * the platform calls need.
     */
    public final MainActivity activity;

    /**
     * Each channel gets its own instance; branch must match the arm that serves that channel's
     * methods.
     */
    public VendorPushBridge(MainActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
