/*
 * TaskDispatcher is a Runnable that takes an integer id and two objects, and picks its action by
 * the id. The tests run it synchronously on the calling thread and then check side effects,
 * replies or logs. Work that it or the other classes post to the main looper only runs after
 * idle(). got collects every value, reply and failure in arrival order. The same file also tests
 * the related helpers it uses, including ChainingFuture, BillingManager, the encoder session,
 * BoundedDispatcher, the thread factory, the reporter, the draw tracker, activity recreation, the
 * file picker and font handles.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.*;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.View;
import app.action.*;
import app.billing.*;
import app.config.*;
import app.coroutine.EmptyCoroutineContext;
import app.dispatch.BoundedDispatcher;
import app.draw.*;
import app.executor.ExecutorThreadFactory;
import app.font.FontRequestHandle;
import app.inapp.BillingListenerBridge;
import app.media.*;
import app.picker.FilePickerDelegate;
import app.recreate.*;
import app.report.DataReporter;
import app.request.RequestState;
import app.scheduler.BaseDispatcher;
import app.startup.StartupTracker;
import app.upload.*;
import com.alibaba.fastjson2.JSON;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.dtf.face.config.OSSConfig;
import com.google.common.util.concurrent.*;
import dalvik.system.BlockGuard;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    /**
     * Runs on the calling thread, so exceptions thrown by the chosen action reach the test
     * directly.
     */
    static void run(int id, Object primary, Object secondary) {
        new TaskDispatcher(id, primary, secondary).run();
    }

    static void idle() {
        // Drains the main looper so that posted callbacks run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    FutureCallback<Object> callback() {
        return new FutureCallback<Object>() {
            public void onSuccess(Object value) { got.add(value); }
            public void onFailure(Throwable t) { got.add(t); }
        };
    }

    @Test
    public void futuresAndConsumer() throws Exception {
        Exception boom = new Exception("boom");
        run(0, Futures.immediateFuture("v"), callback());
        // A failed future delivers its own exception to onFailure, not a wrapper.
        run(0, Futures.immediateFailedFuture(boom), callback());
        // This future completes normally but throws from get with a null cause, and the
        // ExecutionException itself must reach onFailure.
        run(0, new AbstractFuture<Object>() {
            { set(null); }
            @Override public Object get() throws ExecutionException { throw new ExecutionException(null); }
        }, callback());
        // Id -1 hands the second object to the ResultConsumer.
        run(-1, (ResultConsumer) got::add, "w");
        assertEquals("v", got.get(0));
        assertSame(boom, got.get(1));
        assertTrue(got.get(2) instanceof ExecutionException);
        assertEquals("w", got.get(3));
        SettableFuture<Object> in = SettableFuture.create(), failing = SettableFuture.create(), cancelled = SettableFuture.create();
        ChainingFuture ok = new ChainingFuture(in), bad = new ChainingFuture(failing), off = new ChainingFuture(cancelled);
        in.set("x");
        failing.setException(boom);
        cancelled.cancel(true);
        assertEquals("x", ok.get());
        // After completing, the chained future drops its reference to the input.
        assertNull(ok.inputFuture);
        // The input's failure comes back as the cause of an ExecutionException.
        try { bad.get(); fail(); } catch (ExecutionException e) { assertSame(boom, e.getCause()); }
        assertTrue(off.isCancelled());
    }

    @Test
    public void missingActivityAnswered() {
        ActionRequest request = new ActionRequest();
        request.state = new RequestState();
        ActionCallback callback = got::add;
        run(1, callback, request);
        // With the notify flag off, the request is left unhandled.
        assertFalse(request.state.handled);
        // ConfigHolder is a singleton, so this flag stays set for later code in the same process.
        ConfigHolder.getInstance().notifyOnMissingActivity = true;
        request.state.activityCreated = true;
        run(1, callback, request);
        // Once the activity has been created, nothing is answered.
        assertTrue(got.isEmpty());
        request.state.activityCreated = false;
        run(1, callback, request);
        assertTrue(request.state.handled);
        // The callback gets a JSON string whose code is "1"; over the three runs, two error logs
        // accumulate.
        assertEquals("1", JSON.parseObject((String) got.get(0)).getString("code"));
        assertEquals(2, ShadowLog.getLogsForTag("ErrorReporter").size());
    }

    @Test
    public void conditionOpenedAndReady() {
        ConditionVariable condition = new ConditionVariable();
        // The action's exception propagates out of run, yet the condition is still opened
        // afterwards.
        try { run(2, (ConfigRunnable) () -> { throw new IllegalStateException(); }, condition); fail(); } catch (IllegalStateException e) { }
        assertTrue(condition.block(1));
        // Id 15 takes the condition first and the listener second, and the listener is called.
        run(15, condition, (ReadyListener) () -> got.add("ready"));
        assertEquals(List.of("ready"), got);
    }

    @Test
    public void uploadsCountedAndErrorReported() {
        OSSConfig oss = new OSSConfig();
        oss.BucketName = "td-test";
        // The second item, with an empty name and no bytes, fails. The finish call then reports a
        // total of 2, 1 success and the bucket name.
        run(3, new ArrayList<>(List.of(new UploadItem(oss, "a.txt", new byte[] {1}, "doc", 0), new UploadItem(oss, "", new byte[0], "doc", 1))), new UploadListener() {
            public void onUploadSuccess(String type, int index, String name) { got.add("ok " + index + name); }
            public void onUploadError(String type, int index, String name, String message) { got.add("error " + index + (message != null)); }
            public void onFinish(int total, int succeeded, String bucket, String extra) { got.add(total + "/" + succeeded + bucket); }
        });
        assertEquals(List.of("ok 0a.txt", "error 1true", "2/1td-test"), got);
    }

    @Test
    public void billingTimeoutsAnswerTimeout() {
        BillingManager manager = new BillingManager(null);
        BillingListenerBridge bridge = new BillingListenerBridge(got::add);
        List<Object> updates = new ArrayList<>();
        // With no billing client, each of these ids answers through the bridge. Id 6 answers
        // false; the others answer a map with responseCode -3.
        for (int id : new int[] {4, 6, 7, 8, 11, 12, 13}) {
            run(id, manager, bridge);
        }
        // The three-argument constructor adds one more answer, for the consume request.
        new TaskDispatcher(manager, bridge, new ConsumeRequest()).run();
        // With a null messenger, id 5 sends nothing anywhere.
        run(5, manager, new BillingResponse(0, ""));
        plugin.BinaryMessenger messenger = new plugin.BinaryMessenger();
        messenger.setDartHandler("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", (message, reply) -> updates.add(message));
        run(5, new BillingManager(new app.dalnobex.ProfileCallbackAdapter(new k6.f_2(messenger), 0)), new BillingResponse(1, "canceled"));
        k6.D_2 update = (k6.D_2) ((List) updates.get(0)).get(0);
        // Id 5 with a real messenger sends onPurchasesUpdated carrying the response code and
        // message, plus an empty purchase list.
        assertEquals(Map.of("responseCode", 1, "debugMessage", "canceled"), update.a.a);
        assertEquals(List.of(), update.b);
        // After index 1 is removed, the entries are ids 4, 7, 8, 11, 12 and 13 and then the
        // consume request, so index 3 is id 11 and index 4 is id 12.
        assertEquals(false, got.remove(1));
        assertEquals(7, got.size());
        for (Object answer : got) {
            assertEquals(-3, ((Map) answer).get("responseCode"));
        }
        assertEquals(List.of(), ((Map) got.get(3)).get("productDetailsList"));
        assertEquals(List.of(), ((Map) got.get(4)).get("purchasesList"));
    }

    @Test
    public void onlySlowBillingCallCancelled() throws Exception {
        BillingManager manager = new BillingManager(null);
        CountDownLatch never = new CountDownLatch(1);
        // The last argument runs only if the task does not finish within 100 ms. Here that is a
        // TaskDispatcher with id 4, which answers -3.
        Future<?> slow = manager.executeAsync(() -> { try { never.await(); } catch (InterruptedException e) { } }, 100, new TaskDispatcher(4, manager, new BillingListenerBridge(got::add)));
        Future<?> quick = manager.executeAsync(() -> { }, 100, () -> got.add("quick"));
        quick.get();
        // The timeout is scheduled on the main looper, so advancing the looper by 100 ms is what
        // fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(slow.isCancelled());
        assertFalse(quick.isCancelled());
        // The quick task finished in time, so its timeout action never adds "quick".
        assertEquals(1, got.size());
        assertEquals(-3, ((Map) got.get(0)).get("responseCode"));
    }

    @Test
    public void encoderWritesFramesAndFinishes() {
        // Registers an encoder that accepts a 4 by 2 AVC format in the semi-planar colour format,
        // so the session can find a codec to use.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setIsEncoder(true).setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 4, 2)).setIsEncoder(true).setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build()).build());
        EncoderListener listener = new EncoderListener();
        EncoderSession session = new EncoderSession(4, 2, 90, listener);
        File out = new File(app.getCacheDir(), "v.mp4");
        session.frameQueue.add(new EncoderTask(EncoderTask.SETUP, null, Uri.fromFile(out)));
        // A 4 by 2 frame takes 12 bytes: 8 luma bytes followed by 4 chroma bytes.
        VideoFrame frame = new VideoFrame(new byte[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11});
        session.frameQueue.add(new EncoderTask(EncoderTask.FRAME, frame, null));
        session.frameQueue.add(new EncoderTask(EncoderTask.FRAME, new VideoFrame(new byte[12]), null));
        session.frameQueue.add(new EncoderTask(EncoderTask.FINISH, null, null));
        // running has to be set before id 16 processes the queue.
        session.running = true;
        run(16, session, session);
        assertEquals(2, session.frameIndex);
        // The luma rows 0 1 2 3 and 4 5 6 7 are turned by 90 degrees in place, each column giving
        // bottom then top: 4 0, 5 1, 6 2, 7 3. Each chroma pair is swapped: 8 9 becomes 9 8 and 10
        // 11 becomes 11 10.
        assertArrayEquals(new byte[] {4, 0, 5, 1, 6, 2, 7, 3, 9, 8, 11, 10}, frame.data);
        // After finishing, the listener holds the output file and no failure is reported.
        assertEquals(out, listener.finishedFile);
        assertFalse(listener.failed);
        assertTrue(out.length() > 0);
    }

    @Test
    public void boundedDispatcherYieldsAfter16() {
        List<Runnable> pending = new ArrayList<>();
        // The base only collects runnables, so the test runs each worker by hand. A parallelism of
        // 1 allows one worker at a time.
        BoundedDispatcher bounded = new BoundedDispatcher(new BaseDispatcher(pending::add), 1);
        for (int i = 0; i < 20; i++) {
            int n = i;
            bounded.dispatch(EmptyCoroutineContext.INSTANCE, () -> { got.add(n); if (n == 0) throw new IllegalStateException(); });
        }
        // 20 dispatches start only one worker.
        assertEquals(1, pending.size());
        pending.remove(0).run();
        // One worker run executes 16 tasks and then requeues itself. Task 0 throws, but the
        // exception does not escape and the worker keeps going.
        assertEquals(16, got.size());
        pending.remove(0).run();
        assertEquals(20, got.size());
        // The second run finishes the last 4 tasks and does not requeue.
        assertTrue(pending.isEmpty());
        bounded.dispatch(EmptyCoroutineContext.INSTANCE, () -> { });
        // After the queue drains, a new dispatch starts a fresh worker.
        assertEquals(1, pending.size());
    }

    @Test
    public void strictNetworkThread() throws Exception {
        for (boolean strict : new boolean[] {true, false}) {
            // In the strict thread the network check throws before the flag is recorded, so only
            // false is recorded.
            Thread thread = new ExecutorThreadFactory(strict).newThread(() -> { BlockGuard.getThreadPolicy().onNetwork(); got.add(strict); });
            thread.start();
            thread.join();
        }
        assertEquals(List.of(false), got);
    }

    @Test
    public void dataReportSuccessAndError() {
        DataReporter reporter = new DataReporter();
        run(19, new DataReportRequest(), reporter);
        assertTrue(DataReporter.lastResult.success);
        reporter.reportService = request -> { throw new IllegalStateException("down"); };
        run(19, new DataReportRequest(), reporter);
        assertFalse(DataReporter.lastResult.success);
        // lastResult is static, so it holds the outcome of the most recent run: the failure code
        // is the fixed prefix followed by the exception's toString.
        assertTrue(DataReporter.lastResult.resultCode.startsWith("static data rpc upload error, java.lang.IllegalStateException: down"));
    }

    @Test
    public void firstDrawReportedOnceOnMainThread() throws Exception {
        View view = new View(app);
        DrawTracker tracker = new DrawTracker();
        FirstDrawListener listener = new FirstDrawListener(tracker, view);
        // Id 20 off the main thread throws IllegalStateException, which is caught into got.
        Thread off = new Thread(() -> { try { run(20, listener, listener); } catch (IllegalStateException e) { got.add(e); } });
        off.start();
        off.join();
        assertEquals(1, got.size());
        assertFalse(tracker.drawn);
        tracker.listeners.add(() -> { });
        view.getViewTreeObserver().dispatchOnDraw();
        idle();
        // The first draw marks the tracker drawn, sets the startup flag and clears its listeners.
        assertTrue(tracker.drawn && StartupTracker.getInstance().firstDrawReported.get() && tracker.listeners.isEmpty());
        tracker.listeners.add(() -> { });
        view.getViewTreeObserver().dispatchOnDraw();
        idle();
        // A second draw does not run listeners again, so the new listener remains.
        assertEquals(1, tracker.listeners.size());
    }

    @Test
    public void deviceIdChecks() {
        // Seeds the stored id before id 21 checks the given string against the preferences.
        app.getSharedPreferences("device_ids", Context.MODE_PRIVATE).edit().putInt("id", 7).commit();
        run(21, "0000", app);
        assertEquals(0, ShadowLog.getLogsForTag("ErrorLog").size());
        // The empty string produces one error log, where "0000" produced none.
        run(21, "", app);
        assertEquals(1, ShadowLog.getLogsForTag("ErrorLog").size());
    }

    /**
     * Mirrors the two overloads that ActivityRecreation calls reflectively, so the cached Method
     * fields can point here.
     */
    static class FakeActivityThread {
        String stopped;

        void performStopActivity(IBinder token, boolean saveState, String reason) { stopped = reason; }

        void performStopActivity(IBinder token, boolean saveState) { stopped = "no reason"; }
    }

    @Test
    public void recreationStopWithAndWithoutReason() throws Exception {
        RecreationCallbacks callbacks = new RecreationCallbacks();
        IBinder token = new Binder();
        run(22, callbacks, token);
        assertSame(token, callbacks.token);
        app.registerActivityLifecycleCallbacks(callbacks);
        // Id 23 unregisters the callbacks, which is checked through the application's private
        // list.
        run(23, app, callbacks);
        assertFalse(((List) ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")).contains(callbacks));
        Method withReason = ActivityRecreation.performStopWithReason, without = ActivityRecreation.performStop;
        FakeActivityThread thread = new FakeActivityThread();
        ActivityRecreation.performStopWithReason = FakeActivityThread.class.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class);
        // With the reason overload available, that overload receives the fixed reason.
        run(24, thread, token);
        assertEquals("AppCompat recreation", thread.stopped);
        ActivityRecreation.performStopWithReason = null;
        // With the reason overload cleared, the call falls back to the two-argument stop.
        ActivityRecreation.performStop = FakeActivityThread.class.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class);
        run(24, thread, token);
        assertEquals("no reason", thread.stopped);
        // The Method fields are static and shared, so they are restored for other code in the same
        // process.
        ActivityRecreation.performStopWithReason = withReason;
        ActivityRecreation.performStop = without;
    }

    Uri file(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        // Each file contains its own name, so a picked file reads as name=name.
        Files.write(file.toPath(), name.getBytes());
        return Uri.fromFile(file);
    }

    List pick(String type, Intent data) throws Exception {
        Object[] reply = new Object[1];
        // Builds the delegate on a fully set-up activity; the lambda stores whatever reply the
        // delegate sends.
        FilePickerDelegate delegate = new FilePickerDelegate(Robolectric.buildActivity(Activity.class).setup().get(), new b6.j(r -> reply[0] = r));
        delegate.type = type;
        delegate.loadData = true;
        delegate.onActivityResult(Activity.RESULT_OK, data);
        // The result is produced off the main thread and posted to it, so the loop sleeps and
        // drains the main looper until a reply arrives.
        while (reply[0] == null) {
            Thread.sleep(5);
            idle();
        }
        // On success, element 0 holds the list of file maps; on failure, element 0 is a code and
        // element 1 a message.
        return (List) reply[0];
    }

    static String names(List reply) {
        String names = "";
        for (Object file : (List) reply.get(0)) {
            // Each picked file contributes "name=content " to the string.
            names += ((Map) file).get("name") + "=" + new String((byte[]) ((Map) file).get("bytes")) + " ";
        }
        return names;
    }

    static StorageVolume volume(String path, boolean primary, String uuid) {
        // A null uuid marks the primary volume; the other volume has an id that tree URIs can
        // carry.
        return new StorageVolume(path, new File(path), new File(path), "", primary, !primary, primary, false, false, 0, android.os.Process.myUserHandle(), null, uuid, "mounted");
    }

    @Test
    public void pickerResults() throws Exception {
        ClipData clip = ClipData.newRawUri("", file("a.txt"));
        clip.addItem(new ClipData.Item(file("b.txt")));
        Intent clipped = new Intent();
        clipped.setClipData(clip);
        // Files from clip data come back in clip order.
        assertEquals("a.txt=a.txt b.txt=b.txt ", names(pick("any", clipped)));
        assertEquals("c.txt=c.txt ", names(pick("any", new Intent().setData(file("c.txt")))));
        // A URI whose file does not exist gives this error message.
        assertEquals("Failed to retrieve path.", pick("any", new Intent().setData(Uri.fromFile(new File("/missing")))).get(1));
        Intent selected = new Intent().putParcelableArrayListExtra("selectedItems", new ArrayList<>(List.of(file("d.txt"))));
        assertEquals("d.txt=d.txt ", names(pick("any", selected)));
        // An intent with no data, clip or selected items gives "unknown_path"; an intent with no
        // extras at all gives "unknown_activity".
        assertEquals("unknown_path", pick("any", new Intent().putExtra("other", 1)).get(0));
        assertEquals("unknown_activity", pick("any", new Intent()).get(0));
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(volume("/storage/1234-ABCD", false, "1234-ABCD"));
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(volume("/storage/emulated/0", true, null));
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music");
        // The "primary:Music" tree document resolves to the primary volume's path followed by
        // "/Music".
        assertEquals(List.of("/storage/emulated/0/Music"), pick("dir", new Intent().setData(tree)));
    }

    @Test
    public void typefaceToCallbackWhenSet() {
        // The typeface reaches the callback through the main-looper handler, so it only arrives
        // after idle.
        new FontRequestHandle(got::add, new Handler(Looper.getMainLooper())).onTypefaceRetrieved(Typeface.DEFAULT);
        new FontRequestHandle(null, new Handler(Looper.getMainLooper())).onTypefaceRetrieved(Typeface.DEFAULT_BOLD);
        idle();
        // The handle with a null callback delivers nothing, so only DEFAULT arrives.
        assertEquals(List.of(Typeface.DEFAULT), got);
    }
}
