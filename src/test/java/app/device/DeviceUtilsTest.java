/*
 * Tests the static helpers in DeviceUtils, each called directly under Robolectric with shadowed
 * Build values, contexts, assets and views. The helpers are independent of one another, so no call
 * order is needed except inside the recorder-channel test. There, setUpRecorderChannels registers
 * message handlers that send drives synchronously, and a later registration with null removes
 * them. Several tests build their input by hand, such as JSON objects, a mapped byte buffer or a
 * small view tree, and then assert the exact values the helper reads from it.
 */
package app.device;

import static app.device.DeviceUtils.*;
import static org.junit.Assert.*;

import adapter.ModelAdapter;
import adapter.SdkAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.QualitySelector;
import com.alibaba.fastjson2.JSONObject;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import lenovo.LenovoAdapter;
import metadata.EmojiMetadataList;
import metrics.ScreenMetricsSink;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import recorder.RecorderApi;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    static final String RECORDER = "dev.flutter.pigeon.camera_android_camerax.Recorder.";
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the shadowed Build brand first, because createBrandAdapter reads it when choosing the
     * adapter class.
     */
    static Object brand(String b) {
        ShadowBuild.setBrand(b);
        return createBrandAdapter();
    }

    @Test
    public void brandAdapterAndSystemProperty() {
        assertEquals(3, ((SdkAdapter) brand("HONOR")).kind);
        assertEquals(5, ((ModelAdapter) brand("Redmi")).kind);
        assertEquals(3, ((ModelAdapter) brand("meizu")).kind);
        LenovoAdapter lenovo = (LenovoAdapter) brand("zuk");
        assertFalse(lenovo.enabled || lenovo.strict);
        // An empty or unrecognised brand yields no adapter.
        assertNull(brand(""));
        assertNull(brand("acme"));
        // A missing system property reads as the empty string, not null.
        assertEquals("", getSystemProperty("no.such.key"));
    }

    @Test
    public void screenMetricsGoToTheSinkOfAnActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float[] got = new float[3];
        ScreenMetricsSink sink = (w, h, d) -> { got[0] = w; got[1] = h; got[2] = d; };
        updateScreenMetrics(app, sink);
        // The application context is no Activity, so the sink is never called and the first value
        // stays 0.
        assertEquals(0f, got[0], 0f);
        updateScreenMetrics(new ContextWrapper(activity), sink);
        android.util.DisplayMetrics m = app.getResources().getDisplayMetrics();
        // The wrapped activity is found, and the sink receives widthPixels, heightPixels and
        // density. The expected values come from the application's metrics, which match the
        // activity's under Robolectric.
        assertArrayEquals(new float[] {m.widthPixels, m.heightPixels, m.density}, got, 0f);
    }

    @Test
    public void nonEmptyValuePerType() {
        JSONObject o = new JSONObject();
        o.put("f", -5f); o.put("i", -5); o.put("d", -2.0); o.put("l", 0L); o.put("nl", -3L);
        o.put("t", true); o.put("no", false); o.put("e", ""); o.put("s", "x"); o.put("n", null);
        // Floats and ints count even when negative, a long counts at 0, true counts, and a
        // non-empty string counts.
        for (String k : new String[] {"f", "i", "l", "t", "s"}) assertTrue(k, hasNonEmptyValue(o, k));
        // A double of -2.0, a long of -3, false, an empty string, a null value and a missing key
        // all count as empty.
        for (String k : new String[] {"d", "nl", "no", "e", "n", "absent"}) assertFalse(k, hasNonEmptyValue(o, k));
    }

    @Test
    public void plainDisplayHasNoHdrAndAssetKeyIsFormatted() {
        assertFalse(isHdrSupported(app));
        // Asset keys are prefixed with "flutter_assets/".
        assertEquals("flutter_assets/img/a.png", formatValue("img/a.png"));
    }

    @Test
    public void activityIsFoundThroughWrappers() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Two nested ContextWrappers are unwrapped to reach the activity; the bare application
        // gives null.
        assertSame(activity, findActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(findActivity(app));
    }

    @Test
    public void assetBitmapLoadsOrThrows() throws IOException {
        // The PNG comes from the framework assets that Robolectric provides.
        assertTrue(loadAssetBitmap(app, "webkit/android-weberror.png").getBitmap().getWidth() > 0);
        assertThrows(IOException.class, () -> loadAssetBitmap(app, "missing.png"));
    }

    @Test
    public void rtpItemAndMediaStoreUris() {
        assertEquals("rtp://0.0.0.0:5004", buildRtpMediaItem(5004).uri.toString());
        assertTrue(isMediaStoreUri(Uri.parse("content://media/external/images/media/1")));
        // Only a content URI with the "media" authority counts; another authority, the file scheme
        // and null all fail.
        assertFalse(isMediaStoreUri(Uri.parse("content://other/1")) || isMediaStoreUri(Uri.parse("file://media/1")) || isMediaStoreUri(null));
    }

    static java.nio.MappedByteBuffer map(ByteBuffer b) throws IOException {
        File f = File.createTempFile("font", ".bin");
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            r.write(b.array());
            // The mapping stays usable after the file is closed, since a mapped buffer does not
            // depend on the open channel.
            return r.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, b.capacity());
        }
    }

    @Test
    public void emojiMetadataRootIsRead() throws IOException {
        ByteBuffer b = ByteBuffer.allocate(68);
        // The header fields at 4, 12 and 20 and the later fields at 40 to 48 are written
        // big-endian. Everything from 56 on is written little-endian.
        b.putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28);
        b.putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28);
        b.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putShort(60, (short) 4).putInt(64, 4);
        EmojiMetadataList m = readEmojiMetadata(map(b));
        // The offset 8 stored at 56 puts the table at 64. The int 4 stored at 64 puts the vtable
        // at 64 − 4 = 60, and the short 4 at 60 is the vtable size.
        assertEquals(Arrays.asList(64, 60, 4), Arrays.asList(m.tablePosition, m.vtablePosition, m.vtableSize));
        b.order(ByteOrder.BIG_ENDIAN).putShort(4, (short) 101);
        // Changing the short at 4 makes the reader reject the buffer with this message.
        assertEquals("Cannot read metadata.", assertThrows(IOException.class, () -> readEmojiMetadata(map(b))).getMessage());
        b.putShort(4, (short) 1).putInt(44, 0);
        // Zeroing the int at 44 also makes the read fail.
        assertThrows(IOException.class, () -> readEmojiMetadata(map(b)));
    }

    @Test
    public void resultMapWithAndWithoutMessage() {
        JSONObject given = buildResultMap("9", "oops", null);
        // Null data becomes "", isChecked defaults to false, and the keys keep insertion order in
        // the JSON.
        assertEquals("{\"code\":\"9\",\"msg\":\"oops\",\"data\":\"\",\"isChecked\":false}", given.toJSONString());
        // Code "2" with an empty message gets "Cancelled"; a null message under another code stays
        // null.
        assertEquals("Cancelled", buildResultMap("2", "", "d").get("msg"));
        assertNull(buildResultMap("9", null, "d").get("msg"));
    }

    static Object send(c6.f_2 m, String channel, Object... args) {
        // Starts as "none" so that a missing reply can be told apart from a null one; the reply
        // must arrive before dartSend returns.
        Object[] got = {"none"};
        m.dartSend(RECORDER + channel, Arrays.asList(args), r -> got[0] = r);
        return got[0];
    }

    @Test
    public void recorderChannelsAnswerThroughTheMessenger() {
        c6.f_2 m = new c6.f_2();
        RecorderApi api = new RecorderApi();
        setUpRecorderChannels(m, api);
        QualitySelector q = new QualitySelector();
        // The default constructor stores instance 7 with aspect ratio 1, no bitrate and selector
        // q, and replies with a list holding null.
        assertEquals(Arrays.asList((Object) null), send(m, "pigeon_defaultConstructor", 7L, 1L, null, q));
        Object rec = api.instanceManager.get(7L);
        // Getters return the constructor values, each wrapped in a one-element list.
        assertEquals(Arrays.asList(1L), send(m, "getAspectRatio", rec));
        assertEquals(Arrays.asList((Object) null), send(m, "getTargetVideoEncodingBitRate", rec));
        assertSame(q, ((List<?>) send(m, "getQualitySelector", rec)).get(0));
        PendingRecording p = (PendingRecording) ((List<?>) send(m, "prepareRecording", rec, "/tmp/v.mp4")).get(0);
        assertEquals("/tmp/v.mp4", p.file.getPath());
        // A null instance produces an error list whose first element is the exception's simple
        // class name.
        assertEquals("NullPointerException", ((List<?>) send(m, "getAspectRatio", (Object) null)).get(0));
        setUpRecorderChannels(m, null);
        // Once the handlers are removed, the reply is null rather than "none", so the messenger
        // still answers.
        assertNull(send(m, "getAspectRatio", rec));
    }

    @Test
    public void matchingViewIsFoundDepthFirstParentFirst() {
        FrameLayout root = new FrameLayout(app), inner = new FrameLayout(app);
        TextView text = new TextView(app);
        inner.addView(text);
        root.addView(inner);
        root.addView(new View(app));
        List<View> seen = new ArrayList<>();
        assertTrue(hasMatchingView(root, v -> seen.add(v) && v == text));
        // The walk visits a parent before its children, depth first, and stops at the first match,
        // so the trailing plain View is never visited.
        assertEquals(Arrays.asList(root, inner, text), seen);
        // A null root and a predicate that never matches both give false.
        assertFalse(hasMatchingView(null, v -> true) || hasMatchingView(root, v -> false));
    }
}
