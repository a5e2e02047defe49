/*
 * Robolectric tests that drive PlayerAudioFocus and the helpers grouped under it against shadowed
 * Android services. Every callback, channel handler and reply the tests install appends to the
 * shared events list, so the assertions check both the values produced and their order. The focus
 * helper wires a fresh AudioPlayer to the shadow AudioManager, then reads back what that manager
 * recorded. The remaining tests call static helpers directly, covering spans, mime types,
 * rotations, step coercion, parcels, storage figures and recording message channels. JUnit builds
 * a new instance for each test, so events starts empty every time.
 */
package app.audioplayer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.storage.StorageManager;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.video.Recording;

import audiocontext.AudioContext;
import callbacks.CallbackBase;
import camerax.RecordingApi;
import io.flutter.plugin.common.MethodChannel;
import picker.*;
import support.WithinRootFilter;
import tags.TagValue;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowStorageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class PlayerAudioFocusTest {
    /**
     * The shadow of this AudioManager records every focus request and abandon, and the tests read
     * those records back to check what PlayerAudioFocus passed in.
     */
    final Application ctx = RuntimeEnvironment.getApplication();
    final AudioManager am = ctx.getSystemService(AudioManager.class);
    /**
     * Shared sink for focus callbacks, Dart handlers and channel replies; its indices are what
     * several tests assert on.
     */
    final List<Object> events = new ArrayList<>();

    /**
     * Builds a PlayerAudioFocus for a player whose AudioContext gain is set from the argument. The
     * first callback appends "gain" and the second appends whatever value it is given. The focus
     * request is read from the shadow right after this returns, so the constructor itself has to
     * make the request.
     */
    PlayerAudioFocus focus(int gain, int variant) {
        AudioPlayer p = new AudioPlayer();
        p.audioContext = new AudioContext();
        p.audioContext.gain = gain;
        // The manager is handed over through a lambda, so the player only ever reaches the
        // shadowed instance.
        p.audioManager = () -> am;
        return new PlayerAudioFocus(p, new CallbackBase() {
            public Object invoke() { return events.add("gain"); }
        }, new WithinRootFilter(null, 0) {
            public Object invoke(Object v) { return events.add(v); }
        }, variant);
    }

    @Test
    public void focusIsRequestedReportedAndAbandoned() {
        PlayerAudioFocus legacy = focus(1, 0);
        // Variant 0 goes through the listener-based request, so the listener the code registered
        // can be fetched from the shadow and driven by hand.
        AudioManager.OnAudioFocusChangeListener l = shadowOf(am).getLastAudioFocusRequest().listener;
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Four focus changes yield three events: the gain adds "gain", and of the three loss kinds
        // one adds nothing while the other two add false and then true, in that order.
        assertEquals(Arrays.asList("gain", false, true), events);
        legacy.abandonFocus();
        assertSame(l, shadowOf(am).getLastAbandonedAudioFocusListener());
        PlayerAudioFocus request = focus(1, 1);
        // Variant 1 registers an AudioFocusRequest object, and the same instance must later be
        // passed to abandon.
        assertSame(request.focusRequest, shadowOf(am).getLastAudioFocusRequest().audioFocusRequest);
        request.abandonFocus();
        assertSame(request.focusRequest, shadowOf(am).getLastAbandonedAudioFocusRequest());
        // With a gain of 0 the helper ends up not holding focus, even in variant 1.
        assertFalse(focus(0, 1).hasFocus());
    }

    @Test
    public void listenersSendSeekCompleteToDart() {
        AudioPlayer p = new AudioPlayer();
        p.audioManager = () -> am;
        c6.f_2 messenger = new c6.f_2();
        p.eventChannel = new MethodChannel(messenger, "audio");
        // The handler appends the two fields of each decoded message joined together, so a single
        // call shows up as one string such as "audio.onSeekComplete{}".
        messenger.setDartHandler("audio", (m, r) -> events.add(((c6.o_2) m).a + ((c6.o_2) m).b));
        new SeekCompleteListener(p).onSeekComplete(null);
        // A buffering update at 50 percent sends nothing to Dart; only the seek-complete call
        // produces the single expected event.
        new BufferingUpdateListener(p).onBufferingUpdate(null, 50);
        assertEquals(Arrays.asList("audio.onSeekComplete{}"), events);
    }

    @Test
    public void staticHelpers() {
        SpannableStringBuilder ssb = new SpannableStringBuilder("hello");
        PlayerAudioFocus.replaceSpan(ssb, new StyleSpan(Typeface.BOLD), 0, 3);
        PlayerAudioFocus.replaceSpan(ssb, new StyleSpan(Typeface.BOLD), 0, 3);
        // Applying a bold span twice over the same range leaves one StyleSpan, so replaceSpan
        // removes the earlier span of that kind instead of stacking a second one.
        assertEquals(1, ssb.getSpans(0, 5, StyleSpan.class).length);
        // The Robolectric package manager offers no matching picker, so both resolvers return
        // null.
        assertNull(PlayerAudioFocus.resolvePickImagesAndroidX(ctx));
        assertNull(PlayerAudioFocus.resolvePickImagesGms(ctx));
        assertEquals("image/*", PlayerAudioFocus.mimeTypeFor(new ImageOnly()));
        assertEquals("video/*", PlayerAudioFocus.mimeTypeFor(new VideoOnly()));
        // A request that is neither image-only nor video-only gives null, and an anonymous subtype
        // that no branch covers raises Kotlin's NoWhenBranchMatchedException.
        assertNull(PlayerAudioFocus.mimeTypeFor(new SingleMimeType()));
        assertThrows(kotlin.NoWhenBranchMatchedException.class, () -> PlayerAudioFocus.mimeTypeFor(new PickVisualMediaRequest() { }));
        assertEquals(180, PlayerAudioFocus.getRelativeImageRotation(90, 270, true));
        // The same angle pair gives 180 or 0 depending on the flag, so both branches are pinned.
        assertEquals(0, PlayerAudioFocus.getRelativeImageRotation(90, 270, false));
        View v = new View(ctx);
        TagValue tag = new TagValue();
        PlayerAudioFocus.setTagValue(v, tag);
        // The tag is read back with the same literal key that setTagValue writes under.
        assertSame(tag, v.getTag(2131296728));
        FrameLayout group = new FrameLayout(ctx);
        PlayerAudioFocus.suppressLayoutCompat(group, true);
        assertTrue(group.isLayoutSuppressed());
        // cachePath reads the static appContext, so that field must be set before the call.
        PlayerAudioFocus.appContext = ctx;
        assertEquals(ctx.getCacheDir() + "/a.mp3", PlayerAudioFocus.cachePath("a.mp3"));
    }

    @Test
    public void progressionEndAndRotationRules() {
        // Returns the last value reachable from start in whole steps without passing end. Going 0,
        // 3, 6, 9 stops at 9, and going -7, -4, -1 stops at -1.
        assertEquals(9, PlayerAudioFocus.coerceToStep(0, 10, 3));
        assertEquals(-1, PlayerAudioFocus.coerceToStep(-7, 0, 3));
        // A negative step counts down, 10, 7, 4, 1, so the result is 1.
        assertEquals(1, PlayerAudioFocus.coerceToStep(10, 0, -3));
        // When start already lies past end (5 toward 4 with step 2), end itself comes back.
        assertEquals(4, PlayerAudioFocus.coerceToStep(5, 4, 2));
        assertEquals("Step is zero.", assertThrows(IllegalArgumentException.class, () -> PlayerAudioFocus.coerceToStep(0, 1, 0)).getMessage());
        // Rotation indices 0 to 3 map to 0, 90, 180 and 270 degrees, and anything else is rejected
        // with its value in the message.
        for (int r = 0; r < 4; r++) assertEquals(90 * r, PlayerAudioFocus.surfaceRotationToDegrees(r));
        assertEquals("Unsupported surface rotation: 4", assertThrows(IllegalArgumentException.class, () -> PlayerAudioFocus.surfaceRotationToDegrees(4)).getMessage());
    }

    @Test
    public void badParcelGivesNull() {
        Bundle good = new Bundle();
        // An ordinary bundle comes back as the same instance.
        assertSame(good, PlayerAudioFocus.safeUnparcel(good));
        Parcel p = Parcel.obtain();
        // A zero placeholder stands in for the length until the real value is known.
        p.writeInt(0);
        p.writeInt(0x4C444E42);
        p.writeInt(1);
        p.writeString("k");
        // The entry after the key cannot be read, and safeUnparcel must return null instead of
        // letting the failure escape.
        p.writeInt(9999);
        // The length counts only what follows the first two ints (8 bytes), so it is taken from
        // the end position and then written over the placeholder at offset 0.
        int length = p.dataPosition() - 8;
        p.setDataPosition(0);
        p.writeInt(length);
        p.setDataPosition(0);
        assertNull(PlayerAudioFocus.safeUnparcel(p.readBundle()));
    }

    @Test
    public void storageStatsCountTheDataDir() throws Exception {
        Files.write(new File(ctx.getFilesDir(), "f").toPath(), new byte[5000]);
        File outside = Files.createTempDirectory("out").toFile();
        Files.write(new File(outside, "big").toPath(), new byte[900000]);
        // The symbolic link points outside the data dir at 900000 bytes, so the size count must
        // not follow it.
        Files.createSymbolicLink(new File(ctx.getFilesDir(), "link").toPath(), outside.toPath());
        Map stats = PlayerAudioFocus.getStorageStats(ctx);
        // Key order is part of the result as well as the keys themselves.
        assertEquals(Arrays.asList("totalBytes", "availableBytes", "appBytes", "dataVolumeTotalBytes", "dataVolumeAvailableBytes"), new ArrayList<>(stats.keySet()));
        long app = (Long) stats.get("appBytes");
        // appBytes includes the 5000-byte file but stays under the 900000 bytes behind the link.
        assertTrue(app >= 5000 && app < 900000);
        ShadowStorageStatsManager ssm = shadowOf(ctx.getSystemService(StorageStatsManager.class));
        // Free space is set to 9000 and total space to 4000, so free space exceeds total.
        ssm.setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 9000, 4000);
        stats = PlayerAudioFocus.getStorageStats(ctx);
        assertEquals(4000L, stats.get("totalBytes"));
        // Available space is capped at the total: a free figure of 9000 against a total of 4000
        // reports 4000.
        assertEquals(4000L, stats.get("availableBytes"));
        ssm.setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, 0, 0);
        // With the stats manager zeroed and a negative block count registered for the data dir,
        // the call ends in IllegalArgumentException.
        ShadowStatFs.registerStats(ctx.getApplicationInfo().dataDir, -1, 0, 0);
        assertThrows(IllegalArgumentException.class, () -> PlayerAudioFocus.getStorageStats(ctx));
    }

    @Test
    public void recordingChannelsActAndClear() {
        c6.f_2 messenger = new c6.f_2();
        // Registers one handler per channel name under the Recording prefix. Each reply is
        // appended to events, so reply indices follow send order: 0 pause, 1 resume, 2 stop, 3
        // close.
        PlayerAudioFocus.setUpRecordingMessages(messenger, new RecordingApi());
        Recording rec = new Recording();
        String ch = "dev.flutter.pigeon.camera_android_camerax.Recording.";
        messenger.dartSend(ch + "pause", Arrays.asList(rec), events::add);
        assertTrue(rec.paused);
        messenger.dartSend(ch + "resume", Arrays.asList(rec), events::add);
        messenger.dartSend(ch + "stop", Arrays.asList(rec), events::add);
        // Resuming clears the paused flag and stopping closes the recording.
        assertFalse(rec.paused);
        assertTrue(rec.closed);
        messenger.dartSend(ch + "close", Arrays.asList("x"), events::add);
        // A successful call with no value replies with a one-element list holding null.
        assertEquals(Collections.singletonList(null), events.get(0));
        // Sending "x" where a Recording is expected produces an error reply whose first element is
        // the exception's simple class name.
        assertEquals("ClassCastException", ((List) events.get(3)).get(0));
        // Registering with a null api removes the handlers, so the next send is answered with null
        // instead of a result list.
        PlayerAudioFocus.setUpRecordingMessages(messenger, null);
        messenger.dartSend(ch + "close", Arrays.asList(rec), events::add);
        assertNull(events.get(4));
    }
}
