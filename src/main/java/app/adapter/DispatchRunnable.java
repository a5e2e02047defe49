/*
 * Bundles a task number and three untyped inputs into one Runnable, so that a single class can be
 * posted to any executor or handler and still carry many unrelated jobs. When run, the selected
 * case casts the three inputs to the types it expects and does its work. The cases are independent
 * of each other: forwarding a result or errors, observing a session, loading emoji fonts,
 * configuring a video encoder session for a surface request, updating playlist analytics,
 * finishing fragment transitions, setting up and tearing down audio, stopping and resetting an
 * encoder, sending WebView client callbacks over a message channel and a screen-flash pre-capture
 * step. The inputs are final and set only by the constructors, so their meaning depends entirely
 * on taskId.
 */
package app.adapter;

import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.xiaoheishe.vendorpush.VendorPushFacade;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/* Runs one of several small tasks; taskId selects the task and the three arguments are its inputs. */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch that run() takes. Values 0 to 28 each have a case, and any other value
     * falls through to the default screen-flash branch.
     */
    public final int taskId;

    /**
     * First input of the selected task; in most cases it is the object whose state or methods the
     * task uses.
     */
    public final Object firstArg;

    /**
     * Second input; taskId fixes its type, for example a consumer, listener, executor, latch or
     * pair.
     */
    public final Object secondArg;

    /**
     * Third input; often the payload or the alternative action, such as an error list, a failure
     * Runnable, an exception or a future to complete.
     */
    public final Object thirdArg;

    /**
     * Always builds task 19, which wraps the message and cause in an encode exception and reports
     * it to target when run.
     */
    public DispatchRunnable(encoder.EncoderCallback target, int eventCode, String message, Throwable cause) {
        this.taskId = 19;
        this.firstArg = target;
        this.secondArg = message;
        this.thirdArg = cause;
    }

    /**
     * The first input comes before taskId in the parameter order. The caller must pass inputs
     * whose types match the casts of the chosen case, because run() performs no checks before
     * casting.
     */
    public DispatchRunnable(Object arg1, int taskId, Object arg2, Object arg3) {
        this.taskId = taskId;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    @Override
    public final void run() {
        // Each case reads and casts the three inputs itself. A wrong type fails at that case's
        // cast when the task runs, not when it is posted.
        switch (this.taskId) {
            case 0: {
                core.ResultValue result = (core.ResultValue) this.firstArg;
                ResultForwarder trackedConsumer = (ResultForwarder) this.secondArg;
                List<Throwable> throwableList = (List<Throwable>) this.thirdArg;
                // A non-null result takes precedence, and the error list is forwarded only when
                // the result is null, so exactly one of the two callbacks fires per run.
                if (result != null) {
                    trackedConsumer.callback.onResult(result);
                } else {
                    trackedConsumer.callback.onErrors(throwableList);
                }
                break;
            }
            case 1: {
                List<Session> sessions = (ArrayList<Session>) this.firstArg;
                androidx.lifecycle.D_2 observer = (androidx.lifecycle.D_2) this.secondArg;
                String sessionId = (String) this.thirdArg;
                // Finds the first session whose id equals sessionId, using Kotlin's null-safe
                // equality. An IllegalArgumentException thrown anywhere in the lookup or the
                // registration is caught and dropped, so the task then ends without effect.
                try {
                    Session session = null;
                    for (Session current : sessions) {
                        if (Intrinsics.areEqual(current.getId(), sessionId)) {
                            session = current;
                            break;
                        }
                    }
                    // If no session matches, or the matching session has no observable, nothing is
                    // registered.
                    if (session != null) {
                        androidx.lifecycle.A_2 state = session.getObservable();
                        if (state != null) {
                            state.h(observer);
                        }
                    }
                } catch (IllegalArgumentException illegalArgumentException) {}
                break;
            }
            case 2: {
                emoji.EmojiLoaderTask installer = (emoji.EmojiLoaderTask) this.firstArg;
                loading.LoadListener listener = (loading.LoadListener) this.secondArg;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
                installer.getClass();
                try {
                    // Loads the emoji configuration for the installer's context. A null
                    // configuration is turned into an exception so that it takes the same failure
                    // path as any error thrown by the loader.
                    emoji.EmojiConfig config = fonts.EmojiConfigFactory.create(installer.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    emoji.FontMetadataLoader metadataLoader = config.loader;
                    // The executor is assigned under the loader's own lock before load() starts,
                    // so that the loader has it from the start of loading.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    config.loader.load(new emoji.LoaderCallback(listener, executor));
                } catch (Throwable t) {
                    // On any failure, including a missing font provider, the listener is told once
                    // and the executor passed in is shut down here.
                    listener.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
            case 3: {
                video.RendererInitializer initializer = (video.RendererInitializer) this.firstArg;
                Runnable success = (Runnable) this.secondArg;
                Runnable failure = (Runnable) this.thirdArg;
                // Runs exactly one of the two runnables, chosen by the initializer's flag as it
                // stands when the task runs rather than when the task was posted.
                if (initializer.initialized) {
                    success.run();
                } else {
                    failure.run();
                }
                break;
            }
            case 4: {
                layers.LayerCreator creator = (layers.LayerCreator) this.firstArg;
                pipeline.LayerKey layerKey = (pipeline.LayerKey) this.secondArg;
                Map.Entry resourceEntry = (Map.Entry) this.thirdArg;
                // Hands the key and the resource entry to the creator unchanged.
                creator.createLayer(layerKey, resourceEntry);
                break;
            }
            case 5: {
                rendering.GlRendererHolder rendererHolder = (rendering.GlRendererHolder) this.firstArg;
                Runnable success = (Runnable) this.secondArg;
                Runnable failure = (Runnable) this.thirdArg;
                // Same choice as the initializer case: the holder's ready flag at run time decides
                // which one of the two runnables runs.
                if (rendererHolder.ready) {
                    success.run();
                } else {
                    failure.run();
                }
                break;
            }
            case 6: {
                recorder.SurfaceRequestHandler action = (recorder.SurfaceRequestHandler) this.firstArg;
                core.SurfaceRequest surfaceRequest = (core.SurfaceRequest) this.secondArg;
                ClockSource inputClock = (ClockSource) this.thirdArg;
                action.getClass();
                // Serviced requests, and requests already bound to the current session, are ignored.
                boolean ignoreRequest = surfaceRequest.isServiced();
                // Only an unserviced request consults the current session. State ordinals 1 and 3
                // ignore it when it is the very object the session already holds and no persistent
                // recording is in progress. Ordinals 0, 2 and 4 never ignore it, and any other
                // ordinal throws.
                if (!ignoreRequest) {
                    pipeline.VideoEncoderSession currentSession = action.recorder.encoderSession;
                    int sessionState = capture.EnumStates.ordinal(currentSession.state);
                    if (sessionState == 1 || sessionState == 3) {
                        ignoreRequest = currentSession.surfaceRequest == surfaceRequest
                                && !action.recorder.isPersistentRecordingInProgress();
                    } else if (sessionState != 0 && sessionState != 2 && sessionState != 4) {
                        throw new IllegalStateException("State " + support.StateNames.nameOf(currentSession.state) + " is not handled");
                    }
                }
                if (ignoreRequest) {
                    // The warning lists both possible reasons for ignoring the request; no new
                    // session is created in that case.
                    logging.Logger.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() + " VideoEncoderSession: " + action.recorder.encoderSession + " has been configured with a persistent in-progress recording.");
                    break;
                }
                recorder.VideoRecorder videoRecorder = action.recorder;
                core.EncoderProvider encoderProvider = videoRecorder.encoderProvider;
                scheduling.OrderedExecutor encoderExecutor = videoRecorder.encoderExecutor;
                Executor sequentialExecutor = videoRecorder.sequentialExecutor;
                // Every accepted request gets a new session that shares the recorder's encoder
                // provider, its encoder executor and its sequential executor.
                pipeline.VideoEncoderSession newSession = new pipeline.VideoEncoderSession(encoderProvider, encoderExecutor, sequentialExecutor);
                // The current media spec is read from the recorder's observable and then combined
                // with the request's dynamic range and the recorder's encoder profile to choose a
                // mime type and, possibly, a profile.
                recorder.MediaSpec encoderConfig = (recorder.MediaSpec) recorder.VideoRecorder.getObservedValue(videoRecorder.mediaSpec);
                videoconfig.MimeInfo videoConfig = videoconfig.VideoConfigs.resolveMimeInfo(surfaceRequest.dynamicRange, encoderConfig, action.recorder.encoderProfile);
                recorder.VideoSpecification videoSpec = encoderConfig.videoSpec;
                Size resolution = surfaceRequest.resolution;
                Range<Integer> expectedFrameRate = surfaceRequest.expectedFrameRate;
                VideoEncoderProfile videoCapabilities = videoConfig.profile;
                util.ConfigSupplier videoConfigurable;
                // With a resolved profile, the profile-based resolver is filled field by field;
                // without one, the default resolver receives the same inputs except the profile.
                // In both cases get() then produces the encoder settings.
                if (videoCapabilities != null) {
                    String mimeType = videoConfig.mimeType;
                    profiles.ProfileEncoderConfigResolver recorderConfigImpl = new profiles.ProfileEncoderConfigResolver();
                    videoConfigurable = recorderConfigImpl;
                    recorderConfigImpl.mimeType = mimeType;
                    recorderConfigImpl.clockSource = inputClock;
                    recorderConfigImpl.videoSpec = videoSpec;
                    recorderConfigImpl.surfaceSize = resolution;
                    recorderConfigImpl.profile = videoCapabilities;
                    recorderConfigImpl.dynamicRange = surfaceRequest.dynamicRange;
                    recorderConfigImpl.frameRateRange = expectedFrameRate;
                } else {
                    videoConfigurable = new videoconfig.DefaultEncoderConfigResolver(videoConfig.mimeType, inputClock, videoSpec, resolution, surfaceRequest.dynamicRange, expectedFrameRate);
                }
                encoder.VideoEncoderSettings videoEncoderInfo = (encoder.VideoEncoderSettings) videoConfigurable.get();
                boolean mHasCameraTransform = action.recorder.hasCameraTransform;
                // Only settings with an unspecified data space are changed, and only when the
                // recorder has a camera transform and the default-data-space quirk is registered.
                // Then a copy is built with the data space set to BT709; in every other case the
                // settings stay as resolved.
                if (videoEncoderInfo.dataSpace == encoder.ColorDataSpace.UNSPECIFIED) {
                    MediaCodecDefaultDataSpaceQuirk mediaCodecDefaultDataSpaceQuirk = (MediaCodecDefaultDataSpaceQuirk) quirks.QuirkRegistry.quirks.get(MediaCodecDefaultDataSpaceQuirk.class);
                    if (mHasCameraTransform && mediaCodecDefaultDataSpaceQuirk != null) {
                        encoder.ColorDataSpace defaultDataSpace = encoder.ColorDataSpace.BT709;
                        encoder.VideoEncoderSettingsBuilder settingsBuilder = new encoder.VideoEncoderSettingsBuilder();
                        settingsBuilder.mimeType = videoEncoderInfo.mimeType;
                        settingsBuilder.profile = videoEncoderInfo.profile;
                        settingsBuilder.inputClock = videoEncoderInfo.inputClock;
                        settingsBuilder.resolution = videoEncoderInfo.resolution;
                        settingsBuilder.colorFormat = videoEncoderInfo.colorFormat;
                        settingsBuilder.dataSpace = videoEncoderInfo.dataSpace;
                        settingsBuilder.frameRate = videoEncoderInfo.frameRate;
                        settingsBuilder.captureFrameRate = videoEncoderInfo.captureFrameRate;
                        settingsBuilder.keyFrameInterval = videoEncoderInfo.keyFrameInterval;
                        settingsBuilder.bitrate = videoEncoderInfo.bitrate;
                        // Overrides the value copied two lines above, so that every other field of
                        // the copy matches the resolved settings.
                        settingsBuilder.dataSpace = defaultDataSpace;
                        videoEncoderInfo = settingsBuilder.build();
                    }
                }
                // The recorder stores the final settings, including any quirk override, before the
                // session is configured.
                action.recorder.encoderInfo = videoEncoderInfo;
                ListenableFuture encoderFuture;
                // The session was just constructed, so this expects state 0. Any other state
                // yields a failed future rather than a throw, so the recorder callback below still
                // runs.
                if (capture.EnumStates.ordinal(newSession.state) != 0) {
                    StringBuilder builder = new StringBuilder("configure() shouldn't be called in ");
                    builder.append(support.StateNames.nameOf(newSession.state));
                    IllegalStateException e = new IllegalStateException(builder.toString());
                    encoderFuture = new futureutil.FailedFuture(e, 1);
                } else {
                    newSession.state = 2;
                    newSession.surfaceRequest = surfaceRequest;
                    logging.Logger.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession);
                    newSession.readyFuture = adapters.FutureAdapter.getFuture(new recorder.SessionFutureTask(newSession, 0));
                    newSession.releaseFuture = adapters.FutureAdapter.getFuture(new recorder.SessionFutureTask(newSession, 1));
                    concurrency.AdapterFuture configureFuture = adapters.FutureAdapter.getFuture(new DispatchAdapter(newSession, 7, surfaceRequest, videoEncoderInfo));
                    // The session's own callback observes configuration on the session's executor,
                    // while the recorder receives the future as wrapped by nonCancellable.
                    futures.FutureUtils.addCallback(configureFuture, new callbacks.SessionCallback(newSession, 24), newSession.executor);
                    encoderFuture = futures.FutureUtils.nonCancellable(configureFuture);
                }
                // The new session replaces the recorder's current one even when configuration
                // failed at once. The recorder callback on the encoder executor then receives
                // either outcome.
                videoRecorder.encoderSession = newSession;
                futures.FutureUtils.addCallback(encoderFuture, new handlers.RecorderCallback(action, 21, newSession, false), videoRecorder.encoderExecutor);
                break;
            }
            case 7: {
                recorder.SurfaceUpdateCallback callback = (recorder.SurfaceUpdateCallback) this.thirdArg;
                AtomicBoolean completed = (AtomicBoolean) this.firstArg;
                SurfaceUpdateHost owner = (SurfaceUpdateOwner) this.secondArg;
                // Must run on the main thread; otherwise the check fails before the flag or either
                // list changes.
                util.Checks.checkState("Surface update cancellation should only occur on main thread.", threads.ThreadChecks.isMainThread());
                // The update is marked completed before the callback is removed from both the
                // shared state's list and the owner's active list.
                completed.set(true);
                owner.state.callbacks.remove(callback);
                owner.activeCallbacks.remove(callback);
                break;
            }
            case 8: {
                player.Playlist action = (player.Playlist) this.firstArg;
                action.getClass();
                ImmutableList<media.PeriodId> mediaItems = ((ImmutableList.Builder<media.PeriodId>) this.secondArg).build();
                analytics.AnalyticsDispatcher analyticsDispatcher = action.analytics;
                playerapi.PlayerSession playerSession = Preconditions.checkNotNull(analyticsDispatcher.player);
                analytics.MediaQueueTracker playlistManager = analyticsDispatcher.queueTracker;
                playlistManager.getClass();
                // The queue is replaced by a copy of the built list. An empty list leaves the
                // playing and reading periods as they were.
                playlistManager.mediaPeriodQueue = ImmutableList.copyOf(mediaItems);
                if (!mediaItems.isEmpty()) {
                    playlistManager.playingPeriod = mediaItems.get(0);
                    // Whenever the list is not empty, the reading period must be supplied as the
                    // third input; checkNotNull throws otherwise, after the playing period has
                    // already been set.
                    playlistManager.readingPeriod = Preconditions.checkNotNull((media.PeriodId) this.thirdArg);
                }
                // The current period is computed only when absent, from the player, the new queue,
                // the playing period and the tracker's period.
                if (playlistManager.currentPeriod == null) {
                    playlistManager.currentPeriod = analytics.MediaQueueTracker.findCurrentPeriod(playerSession, playlistManager.mediaPeriodQueue, playlistManager.playingPeriod, playlistManager.period);
                }
                // Timelines are refreshed last, from the timeline of the player session cast to
                // PlayerImpl.
                playlistManager.updateTimelines(((player.PlayerImpl) playerSession).getTimeline());
                break;
            }
            case 9: {
                player.EventDispatcher action = (player.EventDispatcher) this.firstArg;
                Pair window = (Pair) this.secondArg;
                source.LoadData event = (source.LoadData) this.thirdArg;
                // The pair carries the window index first and the period id second; the index is
                // unboxed from Integer before the data is forwarded.
                action.owner.analytics.onMediaData(((Integer) window.first), (media.PeriodId) window.second, event);
                break;
            }
            case 10: {
                player.EventDispatcher action = (player.EventDispatcher) this.firstArg;
                Pair window = (Pair) this.secondArg;
                Exception exception = (Exception) this.thirdArg;
                // Uses the same pair layout as the load-data case, here forwarding the exception.
                action.owner.analytics.onMediaError(((Integer) window.first), (media.PeriodId) window.second, exception);
                break;
            }
            case 11: {
                ViewGroup containerCopy = (ViewGroup) this.firstArg;
                View viewCopy = (View) this.secondArg;
                androidx.fragment.app.e_2 effectCopy = (androidx.fragment.app.e_2) this.thirdArg;
                Intrinsics.checkNotNullParameter(containerCopy, "$container");
                Intrinsics.checkNotNullParameter(effectCopy, "this$0");
                // The view's transition on the container is ended first, and only then is c.a.c
                // called with the effect.
                containerCopy.endViewTransition(viewCopy);
                effectCopy.c.a.c(effectCopy);
                break;
            }
            case 12: {
                androidx.fragment.app.n_2 fragmentStore = (androidx.fragment.app.n_2) this.thirdArg;
                androidx.fragment.app.E0_2 operationInfo = (androidx.fragment.app.E0_2) this.firstArg;
                androidx.fragment.app.E0_2 exitingInfo = (androidx.fragment.app.E0_2) this.secondArg;
                Intrinsics.checkNotNullParameter(fragmentStore, "this$0");
                androidx.fragment.app.Fragment inFragment = operationInfo.c;
                androidx.fragment.app.Fragment outFragment = exitingInfo.c;
                androidx.fragment.app.x0_2 replacementFragment = androidx.fragment.app.s0_2.a;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                // Flag o selects whose enter transition callback is read: the outgoing fragment's
                // when it is set and the incoming fragment's otherwise. Both fragments were
                // checked for null before this point.
                if (fragmentStore.o) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                break;
            }
            case 13: {
                audio.AudioInput updater = (audio.AudioInput) this.firstArg;
                // Registration succeeds only at state ordinal 0. Ordinals 1 and 2 throw an
                // AssertionError, and any other ordinal leaves the executor and callback unchanged
                // without an error.
                int state = capture.EnumStates.ordinal(updater.state);
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                        }
                    } else {
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    }
                } else {
                    updater.callbackExecutor = (scheduling.OrderedExecutor) this.secondArg;
                    updater.recordingCallback = (audioevents.AudioSourceCallback) this.thirdArg;
                }
                break;
            }
            case 14: {
                audio.AudioStreamHolder recorderBase = (audio.AudioStreamHolder) this.firstArg;
                audio.RecordingStream base = recorderBase.stream;
                recorder.AudioStreamCallback callback = (recorder.AudioStreamCallback) this.secondArg;
                scheduling.OrderedExecutor callbackExecutor = (scheduling.OrderedExecutor) this.thirdArg;
                // The stream must be neither started nor released before its callback and executor
                // are replaced; both checks throw otherwise.
                boolean started = base.started.get();
                util.Checks.checkState("AudioStream can not be started when setCallback.", !started);
                base.checkNotReleased();
                base.callback = callback;
                base.callbackExecutor = callbackExecutor;
                // On API 29 and later the recording callback is unregistered and then registered
                // again, so that its events are delivered on the new executor. The callback
                // object is created once and reused.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    audio.RecordingSilenceCallback recordingCallback = base.silenceCallback;
                    if (recordingCallback != null) {
                        compat.AudioRecordCompat.unregisterAudioRecordingCallback(base.audioRecord, recordingCallback);
                    }
                    // The recording callback is created on first use and reused for every later
                    // re-registration.
                    if (base.silenceCallback == null) {
                        base.silenceCallback = new audio.RecordingSilenceCallback(base);
                    }
                    compat.AudioRecordCompat.registerAudioRecordingCallback(base.audioRecord, callbackExecutor, base.silenceCallback);
                }
                break;
            }
            case 15: {
                AudioTrack audioTrack = (AudioTrack) this.firstArg;
                Handler handlerThread = (Handler) this.secondArg;
                support.PlaybackResources playbackResources = (support.PlaybackResources) this.thirdArg;
                try {
                    // Flush comes before release. The finally block runs even if either call
                    // throws, so the bookkeeping below happens on every run.
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The cleanup task, AudioTask 3, is posted only while the handler's thread is
                    // still alive.
                    if (handlerThread.getLooper().getThread().isAlive()) {
                        handlerThread.post(new audio.AudioTask(playbackResources, 3));
                    }
                    // Under the shared lock the count of pending releases drops by one, and the
                    // release that brings it to zero shuts down the release executor and clears
                    // it. For example, with two releases pending, the first leaves 1 and the
                    // second shuts it down.
                    synchronized (sink.AudioTrackReleaser.releaseLock) {
                        sink.AudioTrackReleaser.pendingReleaseCount--;
                        if (sink.AudioTrackReleaser.pendingReleaseCount == 0) {
                            Preconditions.checkNotNull(sink.AudioTrackReleaser.releaseExecutor).shutdown();
                            sink.AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
                break;
            }
            case 16: {
                String channel = (String) this.firstArg;
                String method = (String) this.secondArg;
                String errorCode = (String) this.thirdArg;
                // Passes the three strings unchanged to the push facade's error report.
                VendorPushFacade.reportError(channel, method, errorCode);
                break;
            }
            case 17: {
                source.ListenerEntry action = (source.ListenerEntry) this.firstArg;
                int windowIndex = action.windowIndex;
                source.MediaEventListener listener = (source.MediaEventListener) this.secondArg;
                Exception exception = (Exception) this.thirdArg;
                // The window index and period id come from the listener entry, not from the task
                // inputs.
                listener.onMediaError(windowIndex, action.mediaPeriodId, exception);
                break;
            }
            case 18: {
                source.ListenerEntry action = (source.ListenerEntry) this.firstArg;
                source.MediaEventListener listener = (source.MediaEventListener) this.secondArg;
                source.LoadData loadData = (source.LoadData) this.thirdArg;
                action.getClass();
                // Same source of window index and period id as the error case, here forwarding the
                // load data.
                listener.onMediaData(action.windowIndex, action.mediaPeriodId, loadData);
                break;
            }
            case 19: {
                String message = (String) this.secondArg;
                Throwable error = (Throwable) this.thirdArg;
                // Wraps the message and the cause in one encode exception and delivers it to the
                // callback on whatever thread runs this task.
                encoder.EncodeException exception = new encoder.EncodeException(message, error);
                ((encoder.EncoderCallback) this.firstArg).onEncodeError(exception);
                break;
            }
            case 20: {
                encoder.VideoEncoder outerClass = (encoder.VideoEncoder) this.firstArg;
                ArrayList returnedDataList = (ArrayList) this.secondArg;
                Runnable runnable = (Runnable) this.thirdArg;
                // State 8 skips all codec calls. In any other state the codec is first flushed or
                // stopped, and then the runnable runs.
                if (outerClass.state != 8) {
                    if (!returnedDataList.isEmpty()) {
                        logging.Logger.debug(outerClass.tag, "encoded data and input buffers are returned");
                    }
                    // Flush is used only for a surface input that is not force-stopped, when the
                    // crash quirk is absent and stopInsteadOfFlush is false. A flush sets
                    // flushedAfterEndOfStream so that reset is skipped below; every other case
                    // stops the codec.
                    if (outerClass.input instanceof encoder.SurfaceEncoderInput && !outerClass.forceStop
                            && quirks.QuirkRegistry.quirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (outerClass.stopInsteadOfFlush) {
                            logging.Logger.debug(outerClass.tag, "mMediaCodec.stop()");
                            outerClass.codec.stop();
                        } else {
                            logging.Logger.debug(outerClass.tag, "mMediaCodec.flush()");
                            outerClass.codec.flush();
                            outerClass.flushedAfterEndOfStream = true;
                        }
                    } else {
                        logging.Logger.debug(outerClass.tag, "mMediaCodec.stop()");
                        outerClass.codec.stop();
                    }
                }
                // The runnable runs in every state, always after any codec call.
                runnable.run();
                // The state is read after the runnable, so any change the runnable makes is taken
                // into account.
                int state = outerClass.state;
                // State 7 releases the encoder. Any other state resets unless just flushed,
                // returns to state 1 and restarts for 5 or 6, pausing again for 6. Example: state
                // 6 with a stop gives reset(), setState(1), start() and pause().
                if (state == 7) {
                    outerClass.releaseInternal();
                } else {
                    if (!outerClass.flushedAfterEndOfStream) {
                        outerClass.reset();
                    }
                    outerClass.setState(1);
                    if (state == 5 || state == 6) {
                        outerClass.start();
                        if (state == 6) {
                            outerClass.pause();
                        }
                    }
                }
                break;
            }
            case 21: {
                encoder.ListenerRegistry listenerRegistry = (encoder.ListenerRegistry) this.firstArg;
                StateObserver listener = (StateObserver) this.secondArg;
                Executor executor = (Executor) this.thirdArg;
                listener.getClass();
                executor.getClass();
                // A null listener or executor fails at getClass before the registry changes. After
                // the pair is stored, the listener is at once sent the current state on its own
                // executor.
                listenerRegistry.listeners.put(listener, executor);
                executor.execute(new audio.ListenerTask(18, listener, listenerRegistry.currentState));
                break;
            }
            case 22: {
                encoder.EncoderCodecCallback msgCallback = (encoder.EncoderCodecCallback) this.firstArg;
                Executor executorCopy = (Executor) this.secondArg;
                encoder.EncoderCallback callbackCopy = (encoder.EncoderCallback) this.thirdArg;
                encoder.VideoEncoder session = msgCallback.owner;
                // In state 8 nothing is posted. Otherwise CallbackTask 1 for the callback goes to
                // the executor, and a rejection is logged rather than thrown.
                if (session.state != 8) {
                    try {
                        Objects.requireNonNull(callbackCopy);
                        executorCopy.execute(new encoder.CallbackTask(callbackCopy, 1));
                    } catch (RejectedExecutionException e) {
                        logging.Logger.error(session.tag, "Unable to post to the supplied executor.", e);
                    }
                }
                break;
            }
            case 23: {
                registry.EntryTask entryTask = (registry.EntryTask) this.firstArg;
                String nameCopy = (String) this.secondArg;
                registry.EntrySource entrySource = (registry.EntrySource) this.thirdArg;
                common.ValueHolder action = entryTask.holder;
                registry.EntryRecord entryRecord = (registry.EntryRecord) action.value;
                // The name is set on the record before its writer is touched.
                entryRecord.name = nameCopy;
                registry.EntryHeader existingHeader = entrySource.getHeader();
                registry.EntryWriter writer = entryRecord.writer;
                // A header from the source is stored at the source's position and marks the writer
                // changed; without a header the index is left alone. The writer refreshes in
                // either case.
                if (existingHeader != null) {
                    writer.positions.index.headers.put(entrySource.getPosition(), existingHeader);
                    writer.changed = true;
                }
                writer.refresh();
                break;
            }
            case 24: {
                EglRenderer eglRenderer = (EglRenderer) this.firstArg;
                CountDownLatch bufferProcessedLatch = (CountDownLatch) this.secondArg;
                EglRenderer.FrameListener pendingListener = (EglRenderer.FrameListener) this.thirdArg;
                EglRenderer.f(eglRenderer, bufferProcessedLatch, pendingListener);
                break;
            }
            case 25: {
                EglRenderer eglRenderer = (EglRenderer) this.firstArg;
                CountDownLatch bufferProcessedLatch = (CountDownLatch) this.secondArg;
                EglRenderer.RenderListener pendingListener = (EglRenderer.RenderListener) this.thirdArg;
                EglRenderer.b(eglRenderer, bufferProcessedLatch, pendingListener);
                break;
            }
            case 26: {
                VideoFileRenderer videoFileRenderer = (VideoFileRenderer) this.firstArg;
                VideoFrame.I420Buffer i420Buffer = (VideoFrame.I420Buffer) this.secondArg;
                VideoFrame frame = (VideoFrame) this.thirdArg;
                VideoFileRenderer.d(videoFileRenderer, i420Buffer, frame);
                break;
            }
            case 27: {
                replies.ReplyHandler reply = new replies.ReplyHandler(20);
                webview.ClientInstance instance = (webview.ClientInstance) this.firstArg;
                webview.ClientApi api = instance.api;
                api.getClass();
                WebView webView = (WebView) this.secondArg;
                Intrinsics.checkNotNullParameter(webView, "viewArg");
                ClientCertRequest request = (ClientCertRequest) this.thirdArg;
                Intrinsics.checkNotNullParameter(request, "requestArg");
                bridge.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                common.InstanceManager instanceManager = registrar.instanceManager;
                // The instance must still be held by the instance manager. Otherwise failure is
                // called with the missing-instance code and no message is sent.
                if (!instanceManager.containsInstance(instance)) {
                    errors.ResultErrors.failure("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    messaging.MessageCodec messageCodec = registrar.getCodec();
                    messaging.Messenger messenger = registrar.messenger;
                    // The arguments go as a three-element list of instance, view and request. The
                    // reply is handled by ReplyHandler 20 wrapped in ReplyCallback 13.
                    core.MessageChannel requestChannel = new core.MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", messageCodec, null, 15);
                    List requestArgs = CollectionsKt.listOf(instance, webView, request);
                    webview.ReplyCallback onSuccess = new webview.ReplyCallback(reply, 13);
                    requestChannel.send(requestArgs, onSuccess);
                }
                break;
            }
            case 28: {
                replies.ReplyHandler reply = new replies.ReplyHandler(20);
                webview.ClientInstance instance = (webview.ClientInstance) this.firstArg;
                webview.ClientApi api = instance.api;
                api.getClass();
                WebView webView = (WebView) this.secondArg;
                Intrinsics.checkNotNullParameter(webView, "webViewArg");
                WebResourceRequest request = (WebResourceRequest) this.thirdArg;
                Intrinsics.checkNotNullParameter(request, "requestArg");
                bridge.ApiRegistrar registrar = api.registrar;
                registrar.getClass();
                common.InstanceManager instanceManager = registrar.instanceManager;
                // Follows the same flow as the client-certificate case, but with the
                // requestLoading channel and ReplyCallback 14.
                if (!instanceManager.containsInstance(instance)) {
                    errors.ResultErrors.failure("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                } else {
                    messaging.MessageCodec messageCodec = registrar.getCodec();
                    messaging.Messenger messenger = registrar.messenger;
                    core.MessageChannel requestChannel = new core.MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", messageCodec, null, 15);
                    List requestArgs = CollectionsKt.listOf(instance, webView, request);
                    webview.ReplyCallback onSuccess = new webview.ReplyCallback(reply, 14);
                    requestChannel.send(requestArgs, onSuccess);
                }
                break;
            }
            default: {
                capture.ScreenFlashTask action = (capture.ScreenFlashTask) this.firstArg;
                action.getClass();
                logging.Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: invoking applyScreenFlashUi");
                long systemTime = System.currentTimeMillis();
                // The flash UI gets a deadline three seconds past the current wall-clock time; a
                // current time of 1,000 ms gives 4,000 ms.
                long deadline = TimeUnit.SECONDS.toMillis(3L) + systemTime;
                // The completion listener is read from the atomic reference at run time, so the
                // value stored last is the one used.
                flash.FlashCompletionListener completionListener = (flash.FlashCompletionListener) ((AtomicReference) this.secondArg).get();
                // Right after apply returns, the completer is set with null, whether or not the
                // listener has fired yet.
                action.screenFlash.apply(deadline, completionListener);
                ((concurrency.FutureCompleter) this.thirdArg).set(null);
           }
        }
    }
}
