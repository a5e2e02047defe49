/*
 * Exercises ProfileCallbackAdapter, which wraps one target object and behaves according to the
 * target's type and an integer kind. The targets here include a flow, menu views, a popup, a
 * presenter, a codec, a receiver, a future callback, an event stream and a merged media period.
 * rec builds dynamic proxies that log each call's method name and arguments into calls, so the
 * assertions check which calls reached which interface and in what order. pca always uses kind 0;
 * the future tests pass other kinds explicitly.
 */
package app.dalnobex;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.BroadcastReceiver;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Window;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import io.flutter.view.TextureRegistry;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import plugin.BinaryMessenger;

@RunWith(RobolectricTestRunner.class)
public class ProfileCallbackAdapterTest {
    final List<Object> calls = new ArrayList<>();

    <T> T rec(Class<T> type, Object answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
            calls.add(m.getName());
            calls.addAll(Arrays.asList(a));
            return answer;
        }));
    }

    static ProfileCallbackAdapter pca(Object target) {
        return new ProfileCallbackAdapter(target, 0);
    }

    @Test
    public void flowCollectedThroughWrappingCollector() {
        Flow flow = (c, k) -> c.emit(1, k);
        FlowCollector collector = (v, k) -> calls.add(v);
        // The flow emits 1 through the adapter's collector and returns normally, so collect yields
        // Unit.
        assertSame(Unit.INSTANCE, pca(flow).collect(collector, null));
        assertEquals(List.of(1), calls);
        Flow suspends = (c, k) -> IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A flow that suspends has its COROUTINE_SUSPENDED marker passed back unchanged; a null
        // continuation is enough because nothing actually resumes.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), pca(suspends).collect(collector, null));
    }

    @Test
    public void menuItemHostFirstThenWindowCallbackAndModeChange() {
        ActionMenuView view = new ActionMenuView();
        ProfileCallbackAdapter adapter = pca(view);
        MenuItem item = new RoboMenuItem();
        // With no host set on the view, the item is not handled.
        assertFalse(adapter.j(null, item));
        Toolbar toolbar = new Toolbar();
        view.R0 = new n.k1_2(toolbar);
        // A toolbar without a window callback still leaves the item unhandled.
        assertFalse(adapter.j(null, item));
        // The recording Window.Callback sits at the end of this wrapper chain and answers true.
        toolbar.Z0 = new i.F_2(new i.ToolbarActionBar(new i.WindowCallbackWrapper(rec(Window.Callback.class, true))));
        assertTrue(adapter.j(null, item));
        // The window callback receives onMenuItemSelected with feature id 0 and the item.
        assertEquals(List.of("onMenuItemSelected", 0, item), calls);
        toolbar.X0.providers.add(i -> true);
        // A provider on the toolbar that accepts the item handles it first, so the window callback
        // is not reached and calls stays at 3.
        assertTrue(adapter.j(null, item));
        assertEquals(3, calls.size());
        view.M0 = rec(m.k_2.class, null);
        m.m_2 menu = new m.m_2();
        adapter.f(menu);
        // f forwards to the proxy set on M0, so its call and argument follow the three earlier
        // entries.
        assertEquals(List.of("f", menu), calls.subList(3, 5));
    }

    @Test
    public void hoverPostsOneStepAheadAndExitRemovesIt() {
        m.g_2 popup = new m.g_2();
        m.m_2 first = new m.m_2(), second = new m.m_2();
        popup.c0.add(new m.f_2(first));
        popup.c0.add(new m.f_2(second));
        second.callback = rec(m.y_2.class, true);
        ProfileCallbackAdapter adapter = pca(popup);
        m.o_2 item = new m.o_2(null);
        // A menu not held by the popup schedules nothing.
        adapter.e(new m.m_2(), item);
        assertFalse(popup.a0.hasMessages(0));
        adapter.e(second, item);
        adapter.e(first, item);
        // Hovering the first menu after the second does not leave a message for the second
        // pending.
        assertFalse(popup.a0.hasMessages(0, second));
        ShadowLooper.idleMainLooper(199, MILLISECONDS);
        // At 199 ms the message for the first menu is still pending; it fires at 200 ms.
        assertTrue(popup.a0.hasMessages(0, first));
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        // When it fires, the menu after the hovered one, second, receives b with false through its
        // recording callback.
        assertEquals(List.of("b", second, false), calls);
        adapter.e(first, item);
        // Hovering again and then exiting the same menu removes the pending message before it can
        // fire.
        adapter.l(first, item);
        assertFalse(popup.a0.hasMessages(0));
    }

    @Test
    public void presenterIgnoresOwnMenuAndClosesSubmenuRoot() {
        m.m_2 own = new m.m_2(), root = new m.m_2();
        m.F_2 sub = new m.F_2(root);
        n.j presenter = new n.j(own);
        ProfileCallbackAdapter adapter = pca(presenter);
        // With no callback on the presenter the submenu is refused.
        assertFalse(adapter.h(sub));
        presenter.Z = root.callback = rec(m.y_2.class, true);
        // The presenter's own menu is refused even after callbacks are set; only a submenu reaches
        // h.
        assertFalse(adapter.h(own));
        assertTrue(adapter.h(sub));
        adapter.b(sub, true);
        // b on a submenu first reaches its root with false, then the submenu itself with the
        // original true. Both calls land on the same proxy, so they appear in that order.
        assertEquals(List.of("h", sub, "b", root, false, "b", sub, true), calls);
    }

    @Test
    public void surfaceCleanupAsksForNewSurface() {
        core.SurfaceRequest request = new core.SurfaceRequest(new Size(4, 4), 0, 1L, null);
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        producer.setCallback(new callbacks.SurfaceLifecycleCallback(request, 10));
        // The result listener records only the result code of the surface result.
        request.provideSurface(producer.getForcedNewSurface(), Runnable::run, r -> calls.add(r.code));
        // No result is reported while the producer still holds the surface.
        assertFalse(request.k.future.isDone());
        producer.release();
        // Releasing the producer runs the lifecycle callback, which completes the request and
        // reports code 0.
        assertTrue(request.k.future.isDone());
        assertEquals(List.of(0), calls);
    }

    @Test
    public void codecInputQueuedFromOffsetZero() throws IOException {
        // The shadow decoder copies input to output through 8-byte buffers, so any bytes the
        // adapter queues come out unchanged.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> out.put(in)));
        MediaCodec codec = MediaCodec.createDecoderByType("audio/raw");
        codec.configure(MediaFormat.createAudioFormat("audio/raw", 8000, 1), null, null, 0);
        codec.start();
        int in = codec.dequeueInputBuffer(0);
        codec.getInputBuffer(in).put(new byte[] {7, 8, 9});
        // Queues input buffer in with size 3, time 5 and flags 0. The output then has 3 bytes
        // whose first byte, 7, sits at info.offset, so the input was taken from offset 0.
        pca(codec).c(in, 3, 5L, 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The first output dequeue only reports the format change; the data arrives on the next
        // one.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, codec.dequeueOutputBuffer(info, 0));
        int out = codec.dequeueOutputBuffer(info, 0);
        assertEquals(3, info.size);
        assertEquals(5L, info.presentationTimeUs);
        assertEquals(7, codec.getOutputBuffer(out).get(info.offset));
    }

    @Test
    public void profileInstallResultLoggedAndSet() {
        ProfileInstallReceiver receiver = new ProfileInstallReceiver();
        // The fifth argument marks the broadcast as ordered, which lets the receiver's result code
        // be set.
        receiver.setPendingResult(new BroadcastReceiver.PendingResult(0, null, null, 0, true, false, null, 0, 0));
        ProfileCallbackAdapter adapter = pca(receiver);
        adapter.i();
        IOException failure = new IOException();
        // Codes 6 to 8 log at ERROR with the exception attached; every other code logs at DEBUG
        // with no throwable. Each code also becomes the receiver's result code.
        for (int code = 1; code <= 11; code++) {
            boolean error = code >= 6 && code <= 8;
            adapter.d(code, error ? failure : null);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
            ShadowLog.LogItem last = logs.get(logs.size() - 1);
            assertEquals(error ? Log.ERROR : Log.DEBUG, last.type);
            assertSame(error ? failure : null, last.throwable);
            assertEquals(code, receiver.getResultCode());
            calls.add(last.msg);
        }
        // i logs the first diagnostic before any result code is handled.
        assertEquals("DIAGNOSTIC_PROFILE_IS_COMPRESSED", ShadowLog.getLogsForTag("ProfileInstaller").get(0).msg);
        // calls index n holds the message for code n + 1: code 1 is install success, code 7 an I/O
        // failure, code 11 a skipped delete, and code 9 has no name, so its message is empty.
        assertEquals(Arrays.asList("RESULT_INSTALL_SUCCESS", "RESULT_IO_EXCEPTION", "", "RESULT_DELETE_SKIP_FILE_SUCCESS"),
                Arrays.asList(calls.get(0), calls.get(6), calls.get(8), calls.get(10)));
    }

    @Test
    public void blockCountAndDtmfChars() {
        assertEquals(2, ProfileCallbackAdapter.countBlocks(5, 2));
        assertEquals(2, ProfileCallbackAdapter.countBlocks(4, 2));
        // A block size of 0 gives 4 instead of failing on division.
        assertEquals(4, ProfileCallbackAdapter.countBlocks(3, 0));
        for (char c : "0959#*".toCharArray()) {
            assertTrue(ProfileCallbackAdapter.isDtmfChar(c));
        }
        // '/' and ':' sit just below and above the digits in ASCII, so they catch an off-by-one in
        // the digit range; letters and '+' are rejected too.
        for (char c : "/:A+".toCharArray()) {
            assertFalse(ProfileCallbackAdapter.isDtmfChar(c));
        }
    }

    /**
     * Attaches an adapter built around a lambda that stores the value and the error in got. The
     * direct executor runs the callback before this returns whenever the future is already
     * complete.
     */
    Object[] future(int kind, ListenableFuture<?> future) {
        Object[] got = new Object[2];
        Futures.addCallback(future, new ProfileCallbackAdapter((h6.H_2) (v, e) -> {
            got[0] = v;
            got[1] = e;
        }, kind), MoreExecutors.directExecutor());
        return got;
    }

    @Test
    public void futureResultsByKindAndCancelledAsSuccess() {
        B.K_2 focus = new B.K_2();
        // Kind 3 on a void future reports neither a value nor an error.
        assertArrayEquals(new Object[2], future(3, Futures.immediateVoidFuture()));
        assertSame(focus, future(6, Futures.immediateFuture(focus))[0]);
        // Kind 0 turns the Integer 7 into the Long 7.
        assertEquals(7L, future(0, Futures.immediateFuture(7))[0]);
        B.n_2 cancelled = new B.n_2("Camera is closed.");
        for (int kind : new int[] {5, 6, 0}) {
            // For kinds 5, 6 and 0 the B.n_2 failure is reported as success with null value and
            // error.
            assertArrayEquals(new Object[2], future(kind, Futures.immediateFailedFuture(cancelled)));
        }
        for (int kind : new int[] {3, 4, 7}) {
            // Kinds 3, 4 and 7 pass the same failure on as an error.
            assertSame(cancelled, future(kind, Futures.immediateFailedFuture(cancelled))[1]);
        }
        IllegalStateException other = new IllegalStateException();
        // Any other failure is still an error under kind 5.
        assertSame(other, future(5, Futures.immediateFailedFuture(other))[1]);
    }

    @Test
    public void eventStreamListenAndCancel() {
        BinaryMessenger messenger = new BinaryMessenger();
        messenger.setDartHandler("events", (message, reply) -> calls.add(message));
        n6.x_2 stream = new n6.x_2();
        ProfileCallbackAdapter handler = pca(stream);
        // A success sent before anyone listens is held until onListen.
        stream.a.success("held");
        handler.onListen(null, new c6.h_2(messenger, "events"));
        // Each event reaches Dart wrapped in a list; an error becomes code, message and details.
        stream.a.error("E", "failed", null);
        handler.onCancel(null);
        // After onCancel, events are held again and delivered on the next onListen as calls entry
        // 2.
        stream.a.success("after");
        assertEquals(List.of(List.of("held"), Arrays.asList("E", "failed", null)), calls);
        handler.onListen(null, new c6.h_2(messenger, "events"));
        assertEquals(List.of("after"), calls.get(2));
    }

    @Test
    public void continueLoadingPassedOnAndPeriodBuiltOnceLastChildCompletes() {
        ChildMediaPeriod audio = new ChildMediaPeriod(), video = new ChildMediaPeriod();
        S0.Y_2 a = new S0.Y_2(), v1 = new S0.Y_2(), v2 = new S0.Y_2();
        audio.trackGroups = new p1.z0_2(new S0.Y_2[] {a});
        // Video is passed before audio, and that order decides the merged track order.
        MergedMediaPeriod period = new MergedMediaPeriod(rec(PeriodCallback.class, null), video, audio);
        ProfileCallbackAdapter adapter = pca(period);
        adapter.r(null);
        adapter.completeBatch();
        // One completion with the video child still lacking track groups leaves the merged groups
        // unset.
        assertNull(period.trackGroups);
        // Calling again while the video child still has no track groups throws.
        assertThrows(IllegalStateException.class, adapter::completeBatch);
        video.trackGroups = new p1.z0_2(new S0.Y_2[] {v1, v2});
        adapter.completeBatch();
        // Once both children have groups, the merged list holds all 3: video's two first, then
        // audio's.
        assertEquals(3, period.trackGroups.a);
        assertEquals(List.of(v1, v2, a), Arrays.asList(period.trackGroups.a(0), period.trackGroups.a(1), period.trackGroups.a(2)));
        // The callback sees r forwarded once and onPrepared exactly once, both with the period.
        assertEquals(List.of("r", period, "onPrepared", period), calls);
    }
}
