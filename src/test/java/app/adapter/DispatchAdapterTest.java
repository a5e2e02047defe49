/*
 * Robolectric tests for DispatchAdapter, whose kind number and argument types choose what it does.
 * Each case builds an adapter, calls the one interface method that form serves, and checks the
 * effect. That effect is a resolved fastjson config, a proxied listener call, a finished future, a
 * camera session state or a location-settings outcome. Executors run inline and the main looper is
 * idled by hand, so assertions see finished work.
 */
package app.adapter;

import static adapters.FutureAdapter.getFuture;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.*;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.location.*;
import android.media.*;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import camera2impl.*;
import com.alibaba.fastjson.annotation.*;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson2.*;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson2.reader.ObjectReaderImplValueString;
import com.alibaba.fastjson2.writer.ObjectWriterImplToString;
import com.google.android.datatransport.runtime.*;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.common.api.*;
import com.google.common.util.concurrent.SettableFuture;
import core.SurfaceRequest;
import executors.CameraExecutor;
import geolocation.ResolutionRequester;
import io.flutter.view.TextureRegistry;
import java.lang.annotation.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiConsumer;
import jsoncodec.*;
import jsonreader.TypeResolver;
import locationcallbacks.ResolutionCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterTest {
    /**
     * JUnit makes a new instance per test, so this call record starts empty in each; proxies from
     * record() and log::add consumers append to it.
     */
    final List<Object> log = new ArrayList<>();
    /**
     * Runs each task at once on the calling thread, so posted work is done before the next line.
     */
    static final CameraExecutor DIRECT = Runnable::run;

    <T> T record(Class<T> type) {
        // Each call is logged as its method name plus argument array, e.g. onError[3], and returns
        // null, so only methods with void or object results suit the proxy.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
                (p, m, a) -> {
                    log.add(m.getName() + Arrays.toString(a));
                    return null;
                }));
    }

    static SurfaceRequest request() {
        return new SurfaceRequest(new Size(320, 240), 0, DynamicRangeProfiles.STANDARD, null);
    }

    static Surface surface() {
        return new Surface(new SurfaceTexture(0));
    }

    static Object get(Future f) throws Exception {
        // Checks completion first, so a pending future fails the test instead of blocking it.
        assertTrue(f.isDone());
        return f.get();
    }

    /**
     * Unwraps the ExecutionException of a failed future to its cause, and returns null for one
     * that succeeded.
     */
    static Throwable failure(Future f) throws Exception {
        try {
            get(f);
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    /**
     * Feeds each member of the class's first declared annotation to a DispatchAdapter; kind 2
     * takes the annotation and class, and other kinds take an owner. The class must carry at least
     * one annotation.
     */
    static void visit(Class<?> annotated, Object owner, int kind, Object config) {
        Annotation a = annotated.getDeclaredAnnotations()[0];
        jsonbeans.ReflectionUtils.visitAnnotationMethods(a.annotationType(),
                kind == 2 ? new DispatchAdapter(a, 2, config, annotated) : new DispatchAdapter(owner, kind, a, config));
    }

    /**
     * Names make as the build method and set as the setter prefix, both of which the resolved
     * config must report.
     */
    @JSONPOJOBuilder(buildMethod = "make", withPrefix = "set")
    public static class ShapeBuilder {
        public Object make() {
            return null;
        }
    }

    public abstract static class CheckHandler implements ParserConfig.AutoTypeCheckHandler {}

    /**
     * Its typeName makes it appear as "circle" among Shape's seeAlso names, while Square, without
     * the annotation, appears by its simple name.
     */
    @JSONType(typeName = "circle")
    static class Circle {}

    static class Square {}

    /**
     * The mix-in's typeKey is taken for Shape, which sets none, and its typeName fills in for
     * Plain's empty one.
     */
    @JSONType(typeName = "mixed", typeKey = "k")
    static class ShapeMixIn {}

    @JSONType(typeName = "shape", seeAlso = {Circle.class, Square.class}, naming = com.alibaba.fastjson.PropertyNamingStrategy.SnakeCase,
            parseFeatures = {Feature.SupportArrayToBean, Feature.TrimStringFieldValue, Feature.InitStringFieldAsEmpty},
            builder = ShapeBuilder.class, ignores = "x", orders = {"a", "b"}, deserializer = ObjectReaderImplValueString.class,
            autoTypeCheckHandler = CheckHandler.class)
    static class Shape {}

    /**
     * A builder of Object.class leaves no build method, and no parse features leave readerFeatures
     * at 0.
     */
    @JSONType(typeName = "", builder = Object.class)
    static class Plain {}

    /**
     * An empty prefix, which must not overwrite a prefix already in the config.
     */
    @JSONPOJOBuilder(withPrefix = "")
    static class NoPrefix {}

    /**
     * Shares member names with fastjson annotations but not their types (an int typeName), or has
     * members they lack (color), so visiting it should change nothing.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @interface Odd {
        int typeName() default 1;
        String color() default "red";
        String name() default "";
    }

    @Odd
    static class OddType {}

    @JSONField(name = "n", format = " yyyy-MM-ddTHH:mm ", label = "L", ordinal = 2, serialize = false, unwrapped = true,
            jsonDirect = true, serializeUsing = ObjectWriterImplToString.class)
    int field;

    @JSONField(serialzeFeatures = {SerializerFeature.UseISO8601DateFormat, SerializerFeature.WriteMapNullValue})
    int date;

    /**
     * Resolves Shape with a mix-in in place, then Plain with a mix-in of its own, checking which
     * values come from the class and which from the mix-in.
     */
    @Test
    public void typeAnnotationWithMixInSeeAlsoAndBuilder() {
        TypeResolver resolver = new TypeResolver();
        resolver.mixInTypes.put(Shape.class, ShapeMixIn.class);
        TypeConfig c = resolver.resolve(Shape.class);
        assertEquals("shape", c.typeName);
        assertEquals("k", c.typeKey);
        assertEquals("SnakeCase", c.naming);
        assertArrayEquals(new String[] {"circle", "Square"}, c.seeAlsoNames);
        assertEquals(32 | 8 | 16, c.readerFeatures);
        assertArrayEquals(new String[] {"a", "b"}, c.orders);
        assertEquals("x", c.ignores[0]);
        assertSame(ObjectReaderImplValueString.class, c.deserializer);
        assertSame(CheckHandler.class, c.autoTypeHandler);
        assertSame(ShapeBuilder.class, c.builderClass);
        assertEquals("make", c.buildMethod.getName());
        assertEquals("set", c.withPrefix);
        // The same resolver then gives Plain none of Shape's features or builder, so each class is
        // resolved on its own.
        resolver.mixInTypes.put(Plain.class, ShapeMixIn.class);
        c = resolver.resolve(Plain.class);
        assertEquals("mixed", c.typeName);
        assertEquals(0, c.readerFeatures);
        assertNull(c.buildMethod);
    }

    @Test
    public void emptyOrUnknownMembersLeaveTheConfig() {
        TypeConfig t = new TypeConfig();
        t.withPrefix = "with";
        visit(NoPrefix.class, null, 2, t);
        assertEquals("with", t.withPrefix);
        t.typeName = "kept";
        visit(OddType.class, new TypeResolver(), 1, t);
        assertEquals("kept", t.typeName);
        FieldConfig f = new FieldConfig();
        f.name = "kept";
        visit(OddType.class, new jsonwriter.SerializeUtils(), 3, f);
        assertEquals("kept", f.name);
        // With kind 1, a null owner throws NullPointerException.
        assertThrows(NullPointerException.class, () -> visit(OddType.class, null, 1, t));
    }

    @Test
    public void fieldAnnotation() throws Exception {
        jsonwriter.SerializeUtils utils = new jsonwriter.SerializeUtils();
        FieldConfig f = utils.resolve(getClass().getDeclaredField("field"));
        assertEquals("n", f.name);
        // The spaces are trimmed and the bare T is quoted as a literal.
        assertEquals("yyyy-MM-dd'T'HH:mm", f.format);
        assertEquals("L", f.label);
        assertEquals(2, f.ordinal);
        assertTrue(f.ignore);
        assertEquals(3L << 51, f.features);
        assertSame(ObjectWriterImplToString.class, f.serializeUsing);
        f = utils.resolve(getClass().getDeclaredField("date"));
        // ISO8601 turns into a format rather than a feature bit, so only WriteMapNullValue is left
        // in the mask.
        assertEquals("iso8601", f.format);
        assertEquals(JSONWriter.Feature.WriteMapNullValue.mask, f.features);
    }

    @Test
    public void mediaEventTrackInfosAndTransportEvent() {
        media.PeriodId id = new media.PeriodId("p", 1);
        source.LoadData data = new source.LoadData();
        // onEvent gets the entry's window index 2 with the period and data passed to the adapter;
        // the entry's own null period id is not used.
        new DispatchAdapter(new source.ListenerEntry(2, null), 9, id, data).accept(record(source.MediaEventListener.class));
        assertEquals("onEvent[2, " + id + ", " + data + "]", log.get(0));
        trackselection.TrackSelectionParameters params = new trackselection.TrackSelectionParameters();
        S0.Y_2 group = new S0.Y_2();
        group.length = 2;
        // Kind 9 with parameters and two language strings makes track infos, one per
        // format-support value, in track order.
        List<trackselection.TrackInfo> infos = new DispatchAdapter(params, 9, "en", "de").createTrackInfos(1, group, new int[] {4, 3});
        assertEquals(2, infos.size());
        assertEquals(1, infos.get(1).trackIndex);
        assertEquals(3, infos.get(1).formatSupport);
        assertSame(params, infos.get(0).params);
        DefaultScheduler scheduler = new DefaultScheduler();
        TransportContext context = new TransportContext();
        EventInternal event = new EventInternal();
        // The transport form answers null and files the event under its context in the scheduler's
        // store.
        assertNull(new DispatchAdapter(scheduler, 9, context, event).execute());
        assertEquals(Arrays.asList(event), scheduler.eventStore.get(context));
    }

    @Test
    public void surfaceListFutureAndRendererInit() throws Exception {
        SettableFuture<Object> inner = SettableFuture.create();
        // The outer future follows the StreamHolder's inner one and completes with the same value.
        Future f = getFuture(new DispatchAdapter(new futures.StreamHolder(inner), DIRECT, Arrays.asList("s")));
        inner.set("surfaces");
        assertEquals("surfaces", get(f));
        inner = SettableFuture.create();
        // Cancelling the outer future cancels the inner one too, here with a null surface list.
        getFuture(new DispatchAdapter(new futures.StreamHolder(inner), DIRECT, null)).cancel(true);
        assertTrue(inner.isCancelled());
        assertNull(get(getFuture(new DispatchAdapter(new video.RendererInitializer(DIRECT), log::add))));
        rendering.GlRendererHolder holder = new rendering.GlRendererHolder(DIRECT);
        assertNull(get(getFuture(new DispatchAdapter(holder, log::add))));
        // The GL holder form passes the holder to its consumer, as the entry after the
        // initializer's.
        assertSame(holder, log.get(1));
    }

    @Test
    public void openCaptureSessionOnlyWhenReady() throws Exception {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] device = new CameraDevice[1];
        cameras.openCamera("0", new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) {
                device[0] = d;
            }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        CaptureSessionImpl session = new CaptureSessionImpl(new CaptureSessionOpener(DIRECT));
        ManagedSurface slot = new ManagedSurface();
        session.surfaces.add(slot);
        CaptureRequestConfig request = new CaptureRequestConfig(Arrays.asList(slot), ParameterSet.EMPTY, 1, false,
                new ArrayList(), false, TagBundle.EMPTY, null);
        CaptureSessionConfig config = new CaptureSessionConfig(new ArrayList(), request,
                Arrays.asList(new OutputSurfaceConfig(slot, -1)), 0, null);
        Surface surface = surface();
        // Opening is tried from state 4; the loop below shows that states 1, 3, 8 and 2 fail.
        session.state = 4;
        Future opened = new DispatchAdapter(session, 9, config, device[0]).apply(Arrays.asList(surface));
        // The surface is already bound to its slot before the looper is idled again.
        assertSame(surface, session.surfaceMap.get(slot));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(get(opened));
        assertEquals(2, session.state);
        // Each other state fails with a message ending in its name; only state 2 fails as a
        // CancellationException.
        for (int state : new int[] {1, 3, 8, 2}) {
            session.state = state;
            Throwable e = failure(new DispatchAdapter(session, 9, config, device[0]).apply(Arrays.asList(surface)));
            assertTrue(e.getMessage().endsWith(" in state: " + camera2impl.CaptureStateUtils.nameOf(state)));
            assertEquals(state == 2, e instanceof CancellationException);
        }
    }

    /**
     * Registers a Robolectric AVC encoder, sets the session to state 2 and returns the kind-7
     * future. That future configures an encoder for the request, using a fixed 320x240 format in
     * the given color format.
     */
    static Future configure(pipeline.VideoEncoderSession init, SurfaceRequest request, int colorFormat) {
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(64, 64, (in, out) -> {}));
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 320, 240);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        init.state = 2;
        return getFuture(new DispatchAdapter(init, 7, request, (encoder.EncoderConfig) () -> format));
    }

    @Test
    public void encoderSurfaceGoesToTheRequest() throws Exception {
        pipeline.VideoEncoderSession init = new pipeline.VideoEncoderSession(new core.EncoderProvider() {},
                new scheduling.OrderedExecutor(DIRECT), DIRECT);
        SurfaceRequest request = request();
        Future f = configure(init, request, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        ((encoder.SurfaceEncoderInput) init.videoEncoder.input).updateSurface(surface());
        assertSame(init.videoEncoder, get(f));
        // Success moves the session to state 4 and services the request.
        assertEquals(4, init.state);
        assertTrue(request.isServiced());
        // A flexible YUV format gives an input that is not a surface input, so configuring fails
        // with this message.
        f = configure(init, request, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        assertEquals("The EncoderInput of video isn't a SurfaceInput.", failure(f).getMessage());
    }

    @Test
    public void previewSurfaceForARequest() throws InterruptedException {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        SurfaceRequest request = request();
        new DispatchAdapter(new cameraplugin.TextureSurfaceProvider(), 9, new TextureRegistry.SurfaceProducer(), null)
                .onSurfaceRequested(request);
        assertTrue(request.isServiced());
        // After request.d(), each thread created since the snapshot must end within five seconds.
        request.d();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }

    @Test
    public void locationSettingsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationManager locations = activity.getSystemService(LocationManager.class);
        ResolutionRequester requester = new ResolutionRequester(locations, location -> {}, 42);
        requester.pendingRequest = new LocationRequest.Builder(1000).build();
        ResolutionCallback callback = record(ResolutionCallback.class);
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // Each failure goes through a new kind-9 adapter holding the activity and the recording
        // callback.
        BiConsumer<Activity, Exception> fail = (a, e) -> new DispatchAdapter(requester, 9, a, callback).onFailure(e);
        // Status 6 with an activity launches the resolution for a result, under code 42.
        fail.accept(activity, new ResolvableApiException(6, resolution));
        assertEquals(42, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // No activity, status 8502 on a resolvable exception, or a plain ApiException of 7 each
        // end in onError with 3.
        fail.accept(null, new ResolvableApiException(6, resolution));
        fail.accept(activity, new ResolvableApiException(8502, resolution));
        fail.accept(activity, new ApiException(7));
        assertEquals(Arrays.asList("onError[3]", "onError[3]", "onError[3]"), log);
        // A plain ApiException of 8502 instead registers the pending request with the GPS
        // provider.
        fail.accept(activity, new ApiException(8502));
        assertEquals(Arrays.asList(requester.pendingRequest), shadowOf(locations).getLocationRequests(LocationManager.GPS_PROVIDER));
    }
}
