/*
 * Requests and abandons audio focus for an AudioPlayer, and also holds unrelated static helpers
 * for spans, media pickers, stepped progressions, bundles, camera rotation, storage figures, view
 * tags, recording channels and layout suppression. Construction copies the player's AudioContext
 * and then calls requestFocus, which stores its request object in focusRequest. When variant is 0
 * it uses the stream-type AudioManager call; any other variant builds an AudioFocusRequest.
 * abandonFocus casts that same field back to the type the variant implies. onAudioFocusChange
 * turns a focus-change code into a call on the stored callbacks or eventHandler function objects.
 */
package app.audioplayer;

import messaging.MessageChannel;

import support.WithinRootFilter;
import support.Logger;

import plugin.BinaryMessenger;
import plugin.MessageCodec;

import audiofocus.AudioFocusHelper;

import filewalk.FileTreeIterator;
import filewalk.FileTreeWalk;

import sequences.RegularFileFilter;
import sequences.WalkFilter;

import app.channel.PlatformHelpers;

import focus.FocusListener;

import callbacks.CallbackBase;

import camerax.RecordingApi;
import camerax.RecordingMessageHandler;

import format.StringFormat;

import picker.ImageOnly;
import picker.PickVisualMediaRequest;
import picker.SingleMimeType;
import picker.VideoOnly;

import tags.TagValue;

import strings.LogMessageBuilder;

import audiocontext.AudioContext;

import codec.StandardMessageCodec;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.FileWalkDirection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerAudioFocus {

    /**
     * Process-wide flag cleared the first time suppressLayout throws NoSuchMethodError below API
     * Q; once it is false, suppressLayoutCompat does nothing on those versions.
     */
    public static boolean suppressLayoutSupported = true;

    /**
     * Must be assigned before cachePath is called, because that method reads its cache directory.
     */
    public static Context appContext;

    /**
     * Supplies the AudioManager used for requesting and abandoning focus, and the AudioContext
     * captured at construction.
     */
    public final AudioPlayer player;

    /**
     * The reference is captured once from the player; if the player is later given a different
     * AudioContext object, this instance keeps reading gain and attributes from the old one.
     */
    public AudioContext audioContext;
    public final CallbackBase callbacks;
    public final WithinRootFilter eventHandler;
    /**
     * Holds the FocusListener (variant 0) or the AudioFocusRequest (other variants) handed to
     * AudioManager, or null when gain was 0; hasFocus only tests this for null, not whether the
     * system granted focus.
     */
    public Object focusRequest;
    /**
     * Selects the AudioManager API: 0 uses the stream-type request and release, any other value
     * the AudioFocusRequest path.
     */
    public final int variant;

    public PlayerAudioFocus(AudioPlayer audioPlayer, CallbackBase callbacks, WithinRootFilter eventHandler, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(audioPlayer, "player");
                this.player = audioPlayer;
                this.callbacks = callbacks;
                this.eventHandler = eventHandler;
                this.audioContext = audioPlayer.audioContext;
                // audioContext is assigned before this call because requestFocus reads its gain,
                // so constructing the object already asks for focus.
                requestFocus();
                return;
            default:
                Intrinsics.checkNotNullParameter(audioPlayer, "player");
                this.player = audioPlayer;
                this.callbacks = callbacks;
                this.eventHandler = eventHandler;
                this.audioContext = audioPlayer.audioContext;
                requestFocus();
                return;
        }
    }

    /**
     * Removes an identical span (same class, range and SPAN_EXCLUSIVE_EXCLUSIVE flags) first so
     * repeated calls don't stack.
     */
    public static void replaceSpan(SpannableStringBuilder spannableStringBuilder, Object span, int start, int end) {
        // getSpans also returns subclasses and spans that merely overlap the range; only those
        // with exactly this start, end and flag value are removed.
        for (Object existing : spannableStringBuilder.getSpans(start, end, span.getClass())) {
            if (spannableStringBuilder.getSpanStart(existing) == start && spannableStringBuilder.getSpanEnd(existing) == end && spannableStringBuilder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                spannableStringBuilder.removeSpan(existing);
            }
        }
        spannableStringBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns null when no activity matches the picker action as a default handler;
     * MATCH_SYSTEM_ONLY restricts matches to system apps.
     */
    public static ResolveInfo resolvePickImagesAndroidX(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
        PackageManager packageManager = context.getPackageManager();
        return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
    }

    /**
     * Same lookup as resolvePickImagesAndroidX, but for a second picker action string; null means
     * nothing matched.
     */
    public static ResolveInfo resolvePickImagesGms(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent("com.google.android.gms.provider.action.PICK_IMAGES");
        PackageManager packageManager = context.getPackageManager();
        return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY | PackageManager.MATCH_SYSTEM_ONLY);
    }

    /**
     * Maps the request subtype to a wildcard MIME filter; SingleMimeType yields null, and any
     * other subtype throws NoWhenBranchMatchedException.
     */
    public static String mimeTypeFor(PickVisualMediaRequest pickVisualMediaRequest) {
        Intrinsics.checkNotNullParameter(pickVisualMediaRequest, "input");
        if (pickVisualMediaRequest instanceof ImageOnly) {
            return "image/*";
        }
        if (pickVisualMediaRequest instanceof VideoOnly) {
            return "video/*";
        }
        if (!(pickVisualMediaRequest instanceof SingleMimeType)) {
            throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    // Last element of the progression from start towards end with the given step.
    public static final int coerceToStep(int start, int end, int step) {
        // Works on remainders instead of end - start, so no subtraction of the two bounds can
        // overflow. Example with step 3: start 0 and end 10 give endMod 1, startMod 0, difference
        // 1, so the result is 9, the last of 0, 3, 6, 9.
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int difference = (endMod - startMod) % step;
                if (difference < 0) {
                    difference += step;
                }
                return end - difference;
            }
        } else {
            // Reached only for step <= 0; zero throws here and negative steps continue below.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Mirror of the positive case: start 10, end 0, step -3 gives negatedStep 3, startMod
            // 1, endMod 0, difference 1, so the result is 1, the last of 10, 7, 4, 1.
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int difference = (startMod - endMod) % negatedStep;
                if (difference < 0) {
                    difference += negatedStep;
                }
                return end + difference;
            }
        }
        // A progression that is empty or holds one element returns end unchanged. That means start
        // not below end for a positive step, or not above it for a negative step.
        return end;
    }

    /**
     * Returns the same bundle when its contents can be read with this class's loader; otherwise,
     * or when the bundle is null, returns null.
     */
    public static Bundle safeUnparcel(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // The loader must be set before the first access so that custom Parcelable values resolve
        // against it during unparceling.
        bundle.setClassLoader(PlayerAudioFocus.class.getClassLoader());
        try {
            // isEmpty forces the lazy unparceling, so a BadParcelableException surfaces here
            // instead of at a later read.
            bundle.isEmpty();
            return bundle;
        } catch (BadParcelableException unused) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }

    /**
     * Transient loss calls eventHandler with TRUE, permanent loss calls it with FALSE, and gain
     * calls callbacks. Every other code, such as transient loss with ducking allowed, is ignored.
     */
    public void onAudioFocusChange(int focusChange) {
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
                if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                    return;
                }
                getCallbacks().invoke();
                return;
            }
            getEventHandler().invoke(Boolean.FALSE);
            return;
        }
        getEventHandler().invoke(Boolean.TRUE);
    }

    /**
     * Does nothing when no request is stored; the cast in each branch relies on requestFocus
     * having stored the matching type for the same variant.
     */
    public final void abandonFocus() {
        switch (this.variant) {
            case 0:
                if (hasFocus()) {
                    // The legacy release identifies the request by the same listener object that
                    // was passed to requestAudioFocus.
                    getPlayer().audioManager.get().abandonAudioFocus((FocusListener) this.focusRequest);
                    return;
                }
                return;
            default:
                if (hasFocus()) {
                    AudioFocusRequest audioFocusRequest = (AudioFocusRequest) this.focusRequest;
                    if (audioFocusRequest != null) {
                        AudioFocusHelper.abandonRequest(getPlayer().audioManager.get(), audioFocusRequest);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Both branches return the same field; the variant does not change the result of this or the
     * following getters.
     */
    public final Function0 getCallbacks() {
        switch (this.variant) {
            case 0:
                return this.callbacks;
            default:
                return this.callbacks;
        }
    }

    public final Function1 getEventHandler() {
        switch (this.variant) {
            case 0:
                return this.eventHandler;
            default:
                return this.eventHandler;
        }
    }

    public final AudioPlayer getPlayer() {
        switch (this.variant) {
            case 0:
                return this.player;
            default:
                return this.player;
        }
    }

    public final boolean hasFocus() {
        switch (this.variant) {
            case 0:
                return this.focusRequest != null;
            default:
                return this.focusRequest != null;
        }
    }

    /**
     * Asks the AudioManager for focus; a gain of 0 stores null and asks nothing, so a later
     * abandonFocus does nothing.
     */
    public final void requestFocus() {
        switch (this.variant) {
            case 0:
                // gain is passed to AudioManager as the focus duration hint; 0 skips the request
                // entirely.
                if (this.audioContext.gain == 0) {
                    this.focusRequest = null;
                    return;
                } else {
                    this.focusRequest = new FocusListener(this, 1);
                    // The grant result returned by requestAudioFocus is discarded, so focusRequest
                    // is kept even if focus is refused.
                    getPlayer().audioManager.get().requestAudioFocus((FocusListener) this.focusRequest, AudioManager.STREAM_MUSIC, this.audioContext.gain);
                    return;
                }
            default:
                AudioFocusRequest audioFocusRequestBuild = null;
                if (this.audioContext.gain != 0) {
                    PlayerUtils.initialize();
                    audioFocusRequestBuild = AudioFocusHelper.createRequestBuilder(this.audioContext.gain).setAudioAttributes(this.audioContext.getAttributes()).setOnAudioFocusChangeListener(new FocusListener(this, 2)).build();
                    // As with variant 0, the grant result is not checked; abandonFocus later
                    // releases this same request object.
                    getPlayer().audioManager.get().requestAudioFocus(audioFocusRequestBuild);
                }
                this.focusRequest = audioFocusRequestBuild;
                return;
        }
    }

    /**
     * Opposite-facing input subtracts and same-facing input adds. For example, dest 90 and source
     * 270 give (270-90+360)%360 = 180 when opposite and (90+270)%360 = 0 otherwise. Adding 360
     * keeps results non-negative for inputs in 0..359.
     */
    public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        int result = isOppositeFacing ? ((sourceRotationDegrees - destRotationDegrees) + 360) % 360 : (destRotationDegrees + sourceRotationDegrees) % 360;
        // The message string is only assembled when verbose logging is enabled for the tag.
        if (Logger.isLoggable(Log.VERBOSE, Logger.tag("CameraOrientationUtil"))) {
            StringBuilder sbBuildMessage = LogMessageBuilder.buildMessage("getRelativeImageRotation: destRotationDegrees=", destRotationDegrees, ", sourceRotationDegrees=", sourceRotationDegrees, ", isOppositeFacing=");
            sbBuildMessage.append(isOppositeFacing);
            sbBuildMessage.append(", result=");
            sbBuildMessage.append(result);
            Logger.log("CameraOrientationUtil", sbBuildMessage.toString());
        }
        return result;
    }

    /**
     * Returns five entries. totalBytes and availableBytes may come from the storage stats service
     * or a manufacturer override. appBytes is measured or estimated. The last two are the
     * unmodified StatFs figures of the data volume.
     */
    public static Map getStorageStats(Context context) throws IOException {
        StatFs statFs = new StatFs(context.getApplicationInfo().dataDir);
        long totalBytes = statFs.getTotalBytes();
        long availableBytes = statFs.getAvailableBytes();
        Long appBytes;
        // StorageStatsManager and storageUuid require API O; below it appBytes is left null for
        // the file walk to estimate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            StorageStatsManager storageStatsManager = context.getSystemService(StorageStatsManager.class);
            if (storageStatsManager != null) {
                try {
                    long volumeTotalBytes = PlatformHelpers.getTotalStorageBytes(storageStatsManager);
                    long volumeFreeBytes = PlatformHelpers.getFreeStorageBytes(storageStatsManager);
                    // Volume figures replace the StatFs ones only when the reported total is
                    // positive; any exception keeps the StatFs values.
                    if (volumeTotalBytes > 0) {
                        totalBytes = volumeTotalBytes;
                        availableBytes = volumeFreeBytes;
                    }
                } catch (Exception unused) {
                }
                try {
                    // Counts code plus data bytes for this package and the current user; any
                    // failure leaves appBytes null so the walk below estimates it.
                    StorageStats storageStats = storageStatsManager.queryStatsForPackage(context.getApplicationInfo().storageUuid, context.getPackageName(), android.os.Process.myUserHandle());
                    Intrinsics.checkNotNullExpressionValue(storageStats, "queryStatsForPackage(...)");
                    appBytes = storageStats.getAppBytes() + storageStats.getDataBytes();
                } catch (Exception unused2) {
                    appBytes = null;
                }
            } else {
                appBytes = null;
            }
        } else {
            appBytes = null;
        }
        // For this manufacturer string, compared ignoring case, available space is re-read as
        // getFreeBytes. It uses the external files directory, or the data directory when that is
        // null or reading fails.
        if (StringsKt.equals(Build.MANUFACTURER, "OPPO", true)) {
            try {
                File externalFilesDir = context.getExternalFilesDir(null);
                availableBytes = externalFilesDir != null ? new StatFs(externalFilesDir.getPath()).getFreeBytes() : statFs.getFreeBytes();
            } catch (Exception unused3) {
                availableBytes = statFs.getFreeBytes();
            }
        }
        if (appBytes == null) {
            // Sum the data directory contents and the installed APK files
            File canonicalFile = new File(context.getApplicationInfo().dataDir).getCanonicalFile();
            Intrinsics.checkNotNull(canonicalFile);
            FileWalkDirection direction = FileWalkDirection.TOP_DOWN;
            // The canonical path serves as both the walk root and the root given to the filter, so
            // symlinked data paths are resolved first.
            WithinRootFilter withinRootFilter = new WithinRootFilter(canonicalFile, 2);
            FileTreeWalk fileTreeWalk = new FileTreeWalk(canonicalFile, direction, withinRootFilter);
            RegularFileFilter regularFileFilter = new RegularFileFilter(2);
            WalkFilter walkFilter = new WalkFilter(fileTreeWalk, regularFileFilter, 0);
            FileTreeIterator fileIterator = new FileTreeIterator(walkFilter);
            long dataDirBytes = 0;
            // Each element produced by the filtered iterator is treated as a File and its length
            // added to the data-directory total.
            while (fileIterator.hasNext()) {
                dataDirBytes += ((File) fileIterator.next()).length();
            }
            // The base APK plus any split APKs; splitSourceDirs is null when the app has no
            // splits, giving 0.
            long sourceBytes = new File(context.getApplicationInfo().sourceDir).length();
            String[] splitSourceDirs = context.getApplicationInfo().splitSourceDirs;
            long splitBytes;
            if (splitSourceDirs != null) {
                splitBytes = 0;
                for (String splitSourceDir : splitSourceDirs) {
                    splitBytes += new File(splitSourceDir).length();
                }
            } else {
                splitBytes = 0;
            }
            appBytes = sourceBytes + splitBytes + dataDirBytes;
        }
        Long totalBytesValue = Long.valueOf(totalBytes);
        Pair pair = new Pair("totalBytes", totalBytesValue);
        // A negative total throws. Otherwise availableBytes is clamped into 0..totalBytes: total
        // 100 with available 120 reports 100, and available -5 reports 0.
        if (0L > totalBytes) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + totalBytes + " is less than minimum 0.");
        }
        long clampedAvailableBytes = availableBytes < 0L ? 0L : availableBytes > totalBytes ? totalBytes : availableBytes;
        Pair[] pairs = new Pair[5];
        pairs[0] = pair;
        pairs[1] = new Pair("availableBytes", Long.valueOf(clampedAvailableBytes));
        pairs[2] = new Pair("appBytes", appBytes);
        // These two always come from the original StatFs, unaffected by the service values and the
        // override above.
        pairs[3] = new Pair("dataVolumeTotalBytes", Long.valueOf(statFs.getTotalBytes()));
        pairs[4] = new Pair("dataVolumeAvailableBytes", Long.valueOf(statFs.getAvailableBytes()));
        return MapsKt.mapOf(pairs);
    }

    public static final void setTagValue(View view, TagValue tagValue) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The value is stored under a fixed resource id key, so readers must call getTag with that
        // same id.
        view.setTag(2131296728, tagValue);
    }

    public static void setUpRecordingMessages(BinaryMessenger binaryMessenger, RecordingApi recordingApi) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        // The api's own codec is used when an api is given; otherwise a new StandardMessageCodec
        // serves only for clearing handlers.
        MessageCodec messageCodec = recordingApi != null ? recordingApi.codecProvider.getValue() : new StandardMessageCodec(1);
        MessageChannel messageChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.close", messageCodec, null, 15);
        // Each of the four channels (close, pause, resume, stop) gets a handler bound to the api
        // with index 0 to 3. A null api clears all four handlers instead.
        if (recordingApi != null) {
            messageChannel.setMessageHandler(new RecordingMessageHandler(recordingApi, 0));
        } else {
            messageChannel.setMessageHandler(null);
        }
        MessageChannel messageChannel2 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.pause", messageCodec, null, 15);
        if (recordingApi != null) {
            messageChannel2.setMessageHandler(new RecordingMessageHandler(recordingApi, 1));
        } else {
            messageChannel2.setMessageHandler(null);
        }
        MessageChannel messageChannel3 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.resume", messageCodec, null, 15);
        if (recordingApi != null) {
            messageChannel3.setMessageHandler(new RecordingMessageHandler(recordingApi, 2));
        } else {
            messageChannel3.setMessageHandler(null);
        }
        MessageChannel messageChannel4 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.Recording.stop", messageCodec, null, 15);
        if (recordingApi != null) {
            messageChannel4.setMessageHandler(new RecordingMessageHandler(recordingApi, 3));
        } else {
            messageChannel4.setMessageHandler(null);
        }
    }

    public static void suppressLayoutCompat(ViewGroup viewGroup, boolean suppress) {
        // From API Q the public method is called directly. Below that it is attempted, and a
        // NoSuchMethodError turns off the shared flag so later calls skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(suppress);
        } else if (PlayerAudioFocus.suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                PlayerAudioFocus.suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Converts a Surface rotation constant to degrees, e.g. ROTATION_90 gives 90; any other value
     * throws IllegalArgumentException.
     */
    public static int surfaceRotationToDegrees(int rotation) {
        if (rotation != Surface.ROTATION_0) {
            if (rotation != Surface.ROTATION_90) {
                if (rotation != Surface.ROTATION_180) {
                    if (rotation != Surface.ROTATION_270) {
                        throw new IllegalArgumentException(StringFormat.format(rotation, "Unsupported surface rotation: "));
                    }
                    return 270;
                }
                return 180;
            }
            return 90;
        }
        return 0;
    }

    public static String cachePath(String name) {
        // appContext must be set beforehand; name is appended after a slash exactly as given.
        return PlayerAudioFocus.appContext.getCacheDir() + "/" + name;
    }
}
