/*
 * Runs one of many unrelated small jobs as a Runnable, picking the job by taskId and casting the
 * untyped primary and secondary operands to whatever types that job expects. The jobs include
 * passing a finished future's outcome to a callback, sending billing timeout replies, uploading
 * files one at a time with bounded waits, an encoder loop fed from a frame queue, a batch runner
 * that hands its thread back after a fixed count, a data report, activity-recreation steps and
 * turning picker results into paths or files. A wrong pairing of taskId and operand types fails
 * only when run() executes, as a ClassCastException. Anything thrown by a job passes out of run()
 * unchanged through rethrow. Only case 17 changes an operand after construction.
 */
package app.task;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.dtf.face.config.OSSConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.network.APICallback;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.action.ActionCallback;
import app.action.ActionRequest;
import app.api.ApiGateway;
import app.billing.BillingManager;
import app.billing.BillingResponse;
import app.billing.BillingResponses;
import app.billing.ConsumeRequest;
import app.billing.ResultConsumer;
import app.channel.ResultForwarder;
import app.concurrent.FutureCompleter;
import app.config.ConfigHolder;
import app.config.ConfigRunnable;
import app.convert.ResultConverters;
import app.coroutine.EmptyCoroutineContext;
import app.device.DeviceIdStore;
import app.device.DeviceIdChecker;
import app.device.ErrorReporter;
import app.device.StoredValues;
import app.dispatch.BoundedDispatcher;
import app.draw.FirstDrawListener;
import app.executor.ExecutorThreadFactory;
import app.files.PickerFileUtils;
import app.font.FontRequestHandle;
import app.handler.ExceptionHandlers;
import app.inapp.BillingListenerBridge;
import app.listener.ProductDetailsListener;
import app.log.ErrorLog;
import app.media.EncoderSession;
import app.media.EncoderTask;
import app.media.ReadyListener;
import app.media.VideoFrame;
import app.messages.ResultSender;
import app.picker.FilePickerDelegate;
import app.picker.PickedFile;
import app.dalnobex.ProfileCallbackAdapter;
import app.recreate.ActivityRecreation;
import app.recreate.RecreationCallbacks;
import app.report.DataReporter;
import app.request.RequestState;
import app.startup.StartupTracker;
import capture.EnumStates;
import app.strings.StringJoins;
import app.text.ResultTextProvider;
import app.threads.ThreadChecks;
import app.trim.StringCuts;
import app.typeface.FontCallback;
import app.upload.UploadCallback;
import app.upload.UploadItem;
import app.upload.UploadListener;

/**
 * Most tasks run once and finish; case 17 may dispatch this same object again so that it carries
 * on with a task it has already taken from the queue.
 */
public final class TaskDispatcher implements Runnable {
    // Selects which task run() performs.
    public final int taskId;
    /**
     * Not final because case 17 writes the next queued task here before it re-dispatches, so the
     * next run starts with that task.
     */
    public Object primary;
    /**
     * Usually the target that receives the result, such as a callback, listener, session, delegate
     * or owner, depending on taskId.
     */
    public final Object secondary;

    /**
     * Nothing is checked here, and any operand may be null; whether the types fit taskId is found
     * out only in run().
     */
    public TaskDispatcher(int taskId, Object primary, Object secondary) {
        this.taskId = taskId;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Picking this overload fixes taskId at 10, the billing timeout that sends through
     * listener.result; only the manager and the listener are kept.
     */
    public TaskDispatcher(BillingManager billingManager, BillingListenerBridge listener, ConsumeRequest consumeRequest) {
        this.taskId = 10;
        this.primary = billingManager;
        this.secondary = listener;
    }

    /**
     * The argument order differs from the first constructor, with secondary first; flag only sets
     * this overload apart from the others.
     */
    public TaskDispatcher(Object secondary, int taskId, Object primary, boolean flag) {
        this.taskId = taskId;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final void run() {
        // A single try around the whole switch sends every throwable, checked ones from reflection
        // included, through rethrow, so callers of run() see the original exception type and not a
        // wrapper.
        try {
            switch (taskId) {
                case 0: {
                    FutureCallback callback = (FutureCallback) this.secondary;
                    Object result;
                    try {
                        // Whatever getDone throws is sorted by the catches below. Each of them
                        // reports onFailure and breaks, so onSuccess is never called after a
                        // failure.
                        result = FutureUtils.getDone((ListenableFuture) this.primary);
                    } catch (ExecutionException e) {
                        // The ExecutionException is unwrapped so the callback sees the real
                        // failure; the wrapper itself is passed only when it has no cause.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            callback.onFailure(e);
                        } else {
                            callback.onFailure(cause);
                        }
                        break;
                    } catch (RuntimeException e) {
                        callback.onFailure(e);
                        break;
                    } catch (Error e) {
                        callback.onFailure(e);
                        break;
                    }

                    // This call sits outside the try, so an exception thrown by onSuccess is not
                    // turned into an onFailure call; it leaves run() through the outer catch.
                    callback.onSuccess(result);
                    break;
                }

                case 1: {
                    ActionRequest request = (ActionRequest) this.secondary;
                    RequestState state = request.state;
                    // Nothing happens when the request has no state, or when its activity was
                    // created.
                    if (state != null && !state.activityCreated) {
                        // The error is reported every time the activity is missing, whatever the
                        // config says; the callback runs only when the config flag is also set.
                        ErrorReporter.report(state, "biz", "ErrActNotCreated", "");
                        if (ConfigHolder.getInstance().notifyOnMissingActivity) {
                            // handled is set before onResult, so code that reads it during the
                            // callback already sees true.
                            request.state.handled = true;
                            ((ActionCallback) this.primary).onResult(ResultTextProvider.get());
                        }
                    }
                    break;
                }

                case 2: {
                    // A thread that blocks on this condition waits until the runnable below has
                    // returned or thrown.
                    ConditionVariable condition = (ConditionVariable) this.secondary;

                    try {
                        ((ConfigRunnable) this.primary).run();
                    } finally {
                        // Opening the condition in finally releases a waiting thread even when
                        // run() throws; the exception still propagates after that.
                        condition.open();
                    }
                    break;
                }

                case 3: {
                    // Upload the files one by one and report each result to the listener.
                    ArrayList items = (ArrayList) this.primary;
                    // Every upload uses the first item's OSS config. An empty list throws
                    // IndexOutOfBoundsException here, before any upload starts or any listener
                    // call is made.
                    OSSConfig ossConfig = ((UploadItem) items.get(0)).ossConfig;
                    // Only callbacks that stored TRUE raise the count. For example, three items of
                    // which two succeed end with onFinish(3, 2, bucket, null).
                    int successCount = 0;

                    for (UploadItem item : (ArrayList<UploadItem>) items) {
                        // Each item has its own map and lock, left empty until its callback, so
                        // the wait below runs and a callback that comes after its wait has timed
                        // out reaches no later item. An item counts as failed unless the callback
                        // stores TRUE.
                        Object lock = new Object();
                        HashMap resultMap = new HashMap();
                        // The upload parameters travel as a map; the same callback object is put
                        // in it and also passed as the second argument.
                        HashMap params = new HashMap();
                        params.put("fileName", item.fileName);
                        params.put("fileContent", item.fileContent);
                        params.put("ossConfig", ossConfig);
                        params.put("callback", new UploadCallback(resultMap, lock));
                        ApiGateway.getInstance().upload(params, (APICallback) params.get("callback"));
                        // The size check runs while the lock is held, so the wait is skipped when
                        // a result is already there. The wait is capped at 20000 ms, so a callback
                        // that never fires costs at most about 20 seconds for each item.
                        synchronized (lock) {
                            if (resultMap.size() == 0) {
                                try {
                                    // Any throwable from the wait, an interruption included, is
                                    // ignored, and the item is then judged by whatever the map
                                    // holds at that moment.
                                    lock.wait(20000L);
                                } catch (Throwable e) {
                                }
                            }
                        }

                        // The result must be a Boolean equal to true. A missing key, for instance
                        // after a timeout, or any other value leads to onUploadError with the
                        // stored msg, which may be null.
                        Object result = resultMap.get("result");
                        if (result instanceof Boolean && (Boolean) result) {
                            ++successCount;
                            ((UploadListener) this.secondary).onUploadSuccess(item.type, item.index, item.fileName);
                            // continue skips the error report, so each item gets exactly one
                            // success or one error call.
                            continue;
                        }

                        ((UploadListener) this.secondary).onUploadError(item.type, item.index, item.fileName, (String) resultMap.get("msg"));
                    }

                    ((UploadListener) this.secondary).onFinish(items.size(), successCount, ossConfig.BucketName, null);
                    break;
                }

                // Cases 4, 6, 10, 11 and 12 follow one pattern: the manager logs the timeout with
                // a case-specific code, then the matching listener method gets the TIMEOUT
                // response, with an empty payload where the method takes one.
                case 4: {
                    ((BillingManager) this.primary).logResult(3, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT);
                    ((BillingListenerBridge) this.secondary).onAcknowledgeResponse(BillingResponses.TIMEOUT);
                    break;
                }

                case 5: {
                    BillingResponse response = (BillingResponse) this.secondary;
                    BillingManager billingManager = (BillingManager) this.primary;
                    // Without a purchases listener the response is dropped and only a message is
                    // written through zzc.zzn. A listener that is not a ProfileCallbackAdapter
                    // fails on the cast.
                    if (billingManager.broadcastManager.purchasesListener != null) {
                        ((ProfileCallbackAdapter) billingManager.broadcastManager.purchasesListener).notifyPurchasesUpdated(response, null);
                    } else {
                        zzc.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                    }
                    break;
                }

                case 6: {
                    ((BillingManager) this.primary).logResult(13, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT);
                    ((BillingListenerBridge) this.secondary).onFeatureResponse(BillingResponses.TIMEOUT);
                    break;
                }

                // Cases 7, 8 and 13 pass the listener back to the manager, which fails the pending
                // operation with TIMEOUT and a null last argument.
                case 7: {
                    ((BillingManager) this.primary).failPendingRequest((BillingListenerBridge) this.secondary, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT, null);
                    break;
                }

                case 8: {
                    ((BillingManager) this.primary).failPendingQuery((BillingListenerBridge) this.secondary, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT, null);
                    break;
                }

                case 9: {
                    Future future = (Future) this.primary;
                    // Only a future that is still pending is cancelled. If it already completed or
                    // was cancelled, neither the cancel nor onTimeout happens.
                    if (!future.isDone() && !future.isCancelled()) {
                        // cancel(true) lets the cancellation interrupt the thread running the
                        // task.
                        future.cancel(true);
                        zzc.zzn("BillingClient", "Async task is taking too long, cancel it!");
                        Runnable onTimeout = (Runnable) this.secondary;
                        // onTimeout is optional and runs only after a cancel made here, on the
                        // thread running this task.
                        if (onTimeout != null) {
                            onTimeout.run();
                        }
                    }
                    break;
                }

                case 10: {
                    ((BillingManager) this.primary).logResult(4, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT);
                    BillingListenerBridge listener = (BillingListenerBridge) this.secondary;
                    // The TIMEOUT response is converted by ResultConverters before ResultSender
                    // sends it into the listener's result.
                    ResultSender.send(ResultConverters.fromBillingResult(BillingResponses.TIMEOUT), listener.result);
                    break;
                }

                case 11: {
                    ((BillingManager) this.primary).logResult(7, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT);
                    // The payload is an ApiGateway built from two zzbt.zzk() values, the same call
                    // that supplies the list in case 12.
                    ApiGateway emptyResult = new ApiGateway(zzbt.zzk(), zzbt.zzk());
                    ((ProductDetailsListener) this.secondary).onProductDetailsResponse(BillingResponses.TIMEOUT, emptyResult);
                    break;
                }

                case 12: {
                    ((BillingManager) this.primary).logResult(9, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT);
                    zzbt emptyList = zzbt.zzk();
                    ((BillingListenerBridge) this.secondary).onPurchasesResponse(BillingResponses.TIMEOUT, emptyList);
                    break;
                }

                case 13: {
                    ((BillingManager) this.primary).failPendingCheck((BillingListenerBridge) this.secondary, BillingResponses.TIMEOUT, zzie.EXECUTE_ASYNC_TIMEOUT, null);
                    break;
                }

                case 14: {
                    try {
                        // Case 14 feeds the input future's outcome into the holder's completer. A
                        // null completer drops the outcome, but inputFuture is still cleared in
                        // finally.
                        FutureHolder holder = (ChainingFuture) this.secondary;
                        // A normal value is handed to completer.set.
                        Object value = FutureUtils.getUninterruptibly((ListenableFuture) this.primary);
                        FutureCompleter completer = holder.completer;
                        if (completer != null) {
                            completer.set(value);
                        }
                    } catch (CancellationException e) {
                        ((ChainingFuture) this.secondary).cancel(false);
                    } catch (ExecutionException e) {
                        FutureHolder holder = (ChainingFuture) this.secondary;
                        Throwable cause = e.getCause();
                        FutureCompleter completer = holder.completer;
                        if (completer != null) {
                            // The cause of the ExecutionException is passed, not the wrapper.
                            completer.setException(cause);
                        }
                    } finally {
                        ((ChainingFuture) this.secondary).inputFuture = null;
                    }
                    break;
                }

                case 15: {
                    ((ConditionVariable) this.primary).block(800L);
                    ((ReadyListener) this.secondary).onReady();
                    break;
                }

                case 16: {
                    // Encoder loop: takes queued tasks until the session stops running.
                    while (((EncoderSession) this.secondary).running) {
                        // The task is taken from the front of the queue while the queue's lock is
                        // held, so frames run in the order they were queued and no other code
                        // holding that lock changes the list between the check and the removal.
                        EncoderTask task = null;
                        synchronized (((EncoderSession) this.secondary).frameQueue) {
                            if (!((EncoderSession) this.secondary).frameQueue.isEmpty()) {
                                task = ((EncoderSession) this.secondary).frameQueue.remove(0);
                            }
                        }

                        if (task == null) {
                            // With an empty queue the loop sleeps 10 ms and polls again, which
                            // comes to about 100 checks a second until running turns false.
                            try {
                                Thread.sleep(10L);
                            } catch (Exception e) {
                            }
                        } else {
                            // Ordinal 0 opens the codec and output file, 1 encodes one frame and 2
                            // finishes the file; any other ordinal drops the task without doing
                            // anything.
                            int taskType = EnumStates.ordinal(task.type);
                            if (taskType != 0) {
                                if (taskType != 1) {
                                    if (taskType == 2) {
                                        try {
                                            // Writing a null frame at the current index comes
                                            // before the codec and muxer are released.
                                            EncoderSession.writeFrame((EncoderSession) this.secondary, ((EncoderSession) this.secondary).frameIndex, null);
                                            // The codec is stopped and released before the muxer,
                                            // and set to null so later checks see it is gone.
                                            if (((EncoderSession) this.secondary).codec != null) {
                                                ((EncoderSession) this.secondary).codec.stop();
                                                ((EncoderSession) this.secondary).codec.release();
                                                ((EncoderSession) this.secondary).codec = null;
                                            }

                                            // The muxer is stopped and released only after the
                                            // codec, and muxerStarted is reset so the session no
                                            // longer counts it as running.
                                            if (((EncoderSession) this.secondary).muxer != null) {
                                                ((EncoderSession) this.secondary).muxer.stop();
                                                ((EncoderSession) this.secondary).muxer.release();
                                                ((EncoderSession) this.secondary).muxer = null;
                                                ((EncoderSession) this.secondary).muxerStarted = false;
                                            }

                                            // The listener hears of the end only after both the
                                            // codec and the muxer are released.
                                            if (((EncoderSession) this.secondary).listener != null) {
                                                ((EncoderSession) this.secondary).listener.onFinished((EncoderSession) this.primary);
                                            }
                                        } catch (Throwable e) {
                                            // Any failure in finishing sets listener.failed, and
                                            // onFinished is not called.
                                            if (((EncoderSession) this.secondary).listener != null) {
                                                ((EncoderSession) this.secondary).listener.failed = true;
                                            }
                                        } finally {
                                            ((EncoderSession) this.secondary).running = false;
                                        }
                                    }
                                } else {
                                    try {
                                        // The frame's data is replaced by a copy rotated with the
                                        // session's width, height and rotation, then written at
                                        // the current frameIndex.
                                        VideoFrame frame = task.frame;
                                        frame.data = EncoderSession.rotateFrame(((EncoderSession) this.secondary).width, ((EncoderSession) this.secondary).height, ((EncoderSession) this.secondary).rotation, frame.data);
                                        EncoderSession.writeFrame((EncoderSession) this.secondary, ((EncoderSession) this.secondary).frameIndex, task.frame);
                                        // The index moves on only when the write did not throw, so
                                        // a failed frame does not use up a number.
                                        ++((EncoderSession) this.secondary).frameIndex;
                                    } catch (Exception e) {
                                        if (((EncoderSession) this.secondary).listener != null
                                                && ((EncoderSession) this.secondary).listener.recordCallback != null) {
                                            RecordService.getInstance().recordException(e);
                                        }
                                    }
                                }
                            } else {
                                ((EncoderSession) this.secondary).outputFile = new File(task.target.getPath());

                                try {
                                    // The static active flag is set before the codec is chosen,
                                    // and it stays set even when setup fails.
                                    EncoderSession.active = true;
                                    MediaCodecInfo codecInfo = EncoderSession.selectCodec();
                                    // When selectCodec returns null, no codec or muxer is made and
                                    // nothing is reported; the session keeps running with a null
                                    // codec.
                                    if (codecInfo != null) {
                                        MediaFormat format;
                                        // For a rotation of 90 or 270 the width and height are
                                        // swapped, so a 640x480 session rotated by 90 gets a
                                        // 480x640 format that matches the rotated frames; 0 and
                                        // 180 keep their order.
                                        if (((EncoderSession) this.secondary).rotation != 90
                                                && ((EncoderSession) this.secondary).rotation != 270) {
                                            format = MediaFormat.createVideoFormat("video/avc",
                                                    ((EncoderSession) this.secondary).width,
                                                    ((EncoderSession) this.secondary).height);
                                        } else {
                                            format = MediaFormat.createVideoFormat("video/avc",
                                                    ((EncoderSession) this.secondary).height,
                                                    ((EncoderSession) this.secondary).width);
                                        }

                                        // Semi-planar YUV input, 3 000 000 bits per second, 30
                                        // frames per second and a key frame every 10 seconds.
                                        format.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
                                        format.setInteger("bitrate", 3000000);
                                        format.setInteger("frame-rate", 30);
                                        format.setInteger("i-frame-interval", 10);
                                        ((EncoderSession) this.secondary).codec = MediaCodec
                                                .createByCodecName(codecInfo.getName());
                                        ((EncoderSession) this.secondary).codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                                        ((EncoderSession) this.secondary).codec.start();
                                        // The muxer writes MP4 to outputFile and is created after
                                        // the codec has started, so a failure here reaches the
                                        // catch with a started codec that the catch then releases.
                                        String outputPath = ((EncoderSession) this.secondary).outputFile.getAbsolutePath();
                                        ((EncoderSession) this.secondary).muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                                    }
                                } catch (Throwable e) {
                                    // Setup failure ends the session: a codec already made is
                                    // released, the loop stops, recording is cleared and queued
                                    // tasks are dropped. The exception is recorded only when a
                                    // listener with a record callback exists.
                                    if (((EncoderSession) this.secondary).listener != null
                                            && ((EncoderSession) this.secondary).listener.recordCallback != null) {
                                        RecordService.getInstance().recordException(e);
                                    }

                                    if (((EncoderSession) this.secondary).codec != null) {
                                        ((EncoderSession) this.secondary).codec.release();
                                        ((EncoderSession) this.secondary).codec = null;
                                    }

                                    ((EncoderSession) this.secondary).running = false;
                                    ((EncoderSession) this.secondary).recording = false;
                                    ((EncoderSession) this.secondary).frameQueue.clear();
                                }

                                ((EncoderSession) this.secondary).frameIndex = 0;
                            }
                        }
                    }
                    break;
                }

                case 17: {
                    // Case 17 runs tasks for the BoundedDispatcher owner on the current thread.
                    BoundedDispatcher owner = (BoundedDispatcher) this.secondary;
                    // Counts the tasks taken from the queue after the first one.
                    int fairnessCount = 0;

                    // Run queued tasks, handing the worker back to the dispatcher after 16 in a row.
                    while (true) {
                        // A task that throws is passed to ExceptionHandlers with the empty
                        // context, so one failure does not stop the batch.
                        try {
                            ((Runnable) this.primary).run();
                        } catch (Throwable e) {
                            ExceptionHandlers.handle(e, EmptyCoroutineContext.INSTANCE);
                        }

                        Runnable next = owner.nextTask();
                        // With no more tasks the loop ends and the worker returns without
                        // dispatching again.
                        if (next == null) {
                            break;
                        }
                        // The task taken from the queue is kept in primary, so if this object is
                        // dispatched again it runs that task first.
                        this.primary = next;

                        ++fairnessCount;
                        // After 16 tasks have been taken, this object is handed back to the
                        // owner's dispatcher with the 16th still in primary. One pass thus runs 16
                        // tasks, the first plus 15 taken from the queue, and the next pass starts
                        // with the 17th.
                        if (fairnessCount >= 16) {
                            owner.dispatcher.dispatch(owner, this);
                            break;
                        }
                    }
                    break;
                }

                case 18: {
                    ExecutorThreadFactory factory = (ExecutorThreadFactory) this.secondary;
                    // With strictNetwork set, network access on this thread kills the process. The
                    // policy is set on the thread running the task and stays on that thread after
                    // run() returns.
                    if (factory.strictNetwork) {
                        StrictMode.setThreadPolicy(
                                new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }

                    try {
                        ((Runnable) this.primary).run();
                    } catch (Throwable e) {
                        // Throwables from the runnable are always swallowed. They are logged only
                        // when the tag is loggable at Log.ERROR.
                        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            // Logged only when the tag is loggable at Log.ERROR.
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                    }
                    break;
                }

                case 19: {
                    try {
                        DataReporter reporter = (DataReporter) this.secondary;
                        DataReportRequest request = (DataReportRequest) this.primary;
                        // The outcome goes into the static DataReporter.lastResult, which each
                        // report overwrites.
                        DataReporter.lastResult = reporter.reportService.reportData(request);
                    } catch (Throwable e) {
                        // On any throwable, a failed result replaces lastResult, with success
                        // false and the full stack trace in resultCode.
                        DataReportResult failure = new DataReportResult();
                        DataReporter.lastResult = failure;
                        failure.success = false;
                        // The stack trace is written into a StringWriter so it can be kept as text
                        // after the fixed message prefix.
                        StringWriter writer = new StringWriter();
                        e.printStackTrace(new PrintWriter(writer));
                        failure.resultCode = "static data rpc upload error, " + writer.toString();
                    }
                    break;
                }

                case 20: {
                    StartupTracker tracker = StartupTracker.getInstance();
                    // The main-thread check runs before any state changes.
                    ThreadChecks.assertMainThread();
                    // After the report flag is set, tracker.drawn is marked, the draw listener
                    // kept in primary is removed from the view's ViewTreeObserver and the
                    // tracker's listeners are cleared.
                    tracker.firstDrawReported.set(true);
                    ((FirstDrawListener) this.secondary).tracker.drawn = true;
                    ((FirstDrawListener) this.secondary).view.getViewTreeObserver()
                            .removeOnDrawListener((FirstDrawListener) this.primary);
                    ((FirstDrawListener) this.secondary).tracker.listeners.clear();
                    break;
                }

                // Task 21 does nothing unless id is empty or passes DeviceIdChecker. Each of at
                // most 4 attempts reads the first stored value while holding the DeviceIdStore
                // class lock. A null context, or an empty or invalid value, ends the loop.
                case 21: {
                    String id = (String) this.primary;
                    if (TextUtils.isEmpty(id) || DeviceIdChecker.isValid((Context) this.secondary, id)) {
                        // The loop runs four times only when every value read is non-empty and
                        // valid.
                        for (int attempt = 0; attempt < 4; attempt++) {
                            Context context = (Context) this.secondary;
                            String value = null;
                            // Loading under the DeviceIdStore class lock keeps it from overlapping
                            // other code that locks the same class.
                            synchronized (DeviceIdStore.class) {
                                if (context != null) {
                                    StoredValues stored = DeviceIdStore.load(context);
                                    if (!stored.values.isEmpty()) {
                                        try {
                                            // The first entry the iterator yields is used; a value
                                            // that is not a String throws on the cast, is logged,
                                            // and leaves value null, which ends the loop.
                                            value = (String) stored.values.entrySet()
                                                    .iterator().next().getValue();
                                        } catch (Throwable e) {
                                            ErrorLog.log(e);
                                        }
                                    }
                                }
                            }

                            if (TextUtils.isEmpty(value)
                                    || !DeviceIdChecker.isValid((Context) this.secondary, value)) {
                                break;
                            }
                        }
                    }
                    break;
                }

                case 22: {
                    ((RecreationCallbacks) this.primary).token = this.secondary;
                    break;
                }

                case 23: {
                    ((Application) this.primary)
                            .unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.secondary);
                    break;
                }

                case 24: {
                    try {
                        Object activityThread = this.primary;
                        Object token = this.secondary;
                        Method stopWithReason = ActivityRecreation.performStopWithReason;
                        // The method that also takes a reason is used when it exists; otherwise
                        // the one with two arguments is used.
                        if (stopWithReason != null) {
                            stopWithReason.invoke(activityThread, token, false, "AppCompat recreation");
                        } else {
                            // If performStop is also null this throws a NullPointerException,
                            // which the catch below swallows without logging because its class is
                            // not RuntimeException itself.
                            ActivityRecreation.performStop.invoke(activityThread, token, false);
                        }
                    } catch (RuntimeException e) {
                        // Only an exception of exactly class RuntimeException whose message starts
                        // with "Unable to stop" is rethrown; subclasses and other messages are
                        // dropped without logging.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null
                                && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    } catch (Throwable e) {
                        // A failure inside the invoked method arrives wrapped in
                        // InvocationTargetException, which is not a RuntimeException, so it is
                        // logged here and not rethrown.
                        Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    }
                    break;
                }

                case 25: {
                    FilePickerDelegate delegate = (FilePickerDelegate) this.secondary;
                    Intent intent = (Intent) this.primary;
                    // The intent is checked for clip data first, then for a single data URI, then
                    // for extras; a null intent or one with none of these ends in
                    // unknown_activity.
                    if (intent != null) {
                        ArrayList files = new ArrayList();
                        if (intent.getClipData() != null) {
                            int itemCount = intent.getClipData().getItemCount();

                            for (int index = 0; index < itemCount; ++index) {
                                Uri uri = intent.getClipData().getItemAt(index).getUri();
                                if (Objects.equals(delegate.type, "image/*") && delegate.compressImages && delegate.compressionQuality > 0) {
                                    uri = PickerFileUtils.compressImage(uri, delegate.compressionQuality, delegate.activity.getApplicationContext());
                                }

                                // Files that cannot be opened are skipped, and the logged number
                                // is their position in the clip data.
                                PickedFile file = PickerFileUtils.openFileStream(delegate.activity, uri, delegate.loadData);
                                if (file != null) {
                                    files.add(file);
                                    Log.d("FilePickerDelegate", "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                                }
                            }

                            // Success is reported even when the list is empty, for instance when
                            // no item could be opened.
                            delegate.finishWithSuccess(files);
                        } else if (intent.getData() != null) {
                            Uri data = intent.getData();
                            if (Objects.equals(delegate.type, "image/*") && delegate.compressImages && delegate.compressionQuality > 0) {
                                data = PickerFileUtils.compressImage(data, delegate.compressionQuality, delegate.activity.getApplicationContext());
                            }

                            String path;
                            // For "dir" the result is a filesystem path built from the tree URI
                            // instead of a list of files.
                            if (delegate.type.equals("dir")) {
                                Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(data, DocumentsContract.getTreeDocumentId(data));
                                Log.d("FilePickerDelegate", "[SingleFilePick] File URI:" + documentUri.toString());
                                // On API levels below R, a tree from the Downloads provider takes
                                // the else branch and is resolved from the document id; every
                                // other case builds the path from its storage volume.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !"com.android.providers.downloads.documents".equals(documentUri.getAuthority())) {
                                    // The part before the first colon names the volume, so
                                    // "primary:Music/Rock" gives "primary".
                                    String[] treeParts = DocumentsContract.getTreeDocumentId(documentUri).split(":");
                                    String volumeId;
                                    // split returns an empty array only for an id made of colons
                                    // alone, and then volumeId stays null.
                                    if (treeParts.length > 0) {
                                        volumeId = treeParts[0];
                                    } else {
                                        volumeId = null;
                                    }

                                    // Find the mount path of the tree's volume through the hidden StorageVolume API.
                                    String volumePath = null;
                                    try {
                                        // Any failure during the reflection below leaves
                                        // volumePath null, which makes the result the bare
                                        // separator.
                                        StorageManager storageManager = (StorageManager) delegate.activity.getSystemService("storage");
                                        Class volumeClass = Class.forName("android.os.storage.StorageVolume");
                                        Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                                        Method getUuid = volumeClass.getMethod("getUuid");
                                        Method isPrimary = volumeClass.getMethod("isPrimary");
                                        Object volumes = getVolumeList.invoke(storageManager);
                                        if (volumes != null) {
                                            int length = Array.getLength(volumes);

                                            for (int index = 0; index < length; ++index) {
                                                Object volume = Array.get(volumes, index);
                                                String uuid = (String) getUuid.invoke(volume);
                                                // The primary volume matches the id "primary"; any
                                                // other volume must have a UUID equal to the id. The
                                                // first match in list order wins.
                                                if (Boolean.TRUE.equals(isPrimary.invoke(volume)) && "primary".equals(volumeId)) {
                                                    volumePath = PickerFileUtils.getVolumePath(volumeClass, volume);
                                                    break;
                                                }

                                                if (uuid != null && uuid.equals(volumeId)) {
                                                    volumePath = PickerFileUtils.getVolumePath(volumeClass, volume);
                                                    break;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        volumePath = null;
                                    }

                                    if (volumePath == null) {
                                        // Without a known volume the result is only the separator,
                                        // and the relative part is ignored.
                                        volumePath = File.separator;
                                    } else {
                                        if (volumePath.endsWith(File.separator)) {
                                            // The trailing separator is dropped so the join below
                                            // does not produce a double slash.
                                            volumePath = StringCuts.dropLast(1, 0, volumePath);
                                        }

                                        String[] pathParts = DocumentsContract.getTreeDocumentId(documentUri).split(":");
                                        String relativePath;
                                        // An id with nothing after the colon, such as "primary:",
                                        // splits into one part, so the relative path becomes the
                                        // separator, is trimmed to empty below, and the volume
                                        // root is returned.
                                        if (pathParts.length < 2 || (relativePath = pathParts[1]) == null) {
                                            relativePath = File.separator;
                                        }

                                        if (relativePath.endsWith(File.separator)) {
                                            relativePath = StringCuts.dropLast(1, 0, relativePath);
                                        }

                                        // For a volume at /storage/emulated/0 and the id
                                        // "primary:Music/Rock", the joined result is
                                        // /storage/emulated/0/Music/Rock.
                                        if (relativePath.length() > 0) {
                                            if (relativePath.startsWith(File.separator)) {
                                                volumePath = StringJoins.concat(volumePath, relativePath);
                                            } else {
                                                volumePath = StringJoins.concatWithSeparator(volumePath, File.separator, relativePath);
                                            }
                                        }
                                    }

                                    path = volumePath;
                                } else {
                                    String documentId = DocumentsContract.getDocumentId(documentUri);
                                    String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                                    path = downloadsPath;
                                    // The id "downloads" maps to the public Downloads directory
                                    // itself.
                                    if (!documentId.equals("downloads")) {
                                        // Ids starting with "msd:" or "msf:" become the Downloads
                                        // directory plus "/" plus the file name looked up for the
                                        // document.
                                        if (documentId.matches("^ms[df]\\:.*")) {
                                            path = StringJoins.concatWithSeparator(downloadsPath, "/", PickerFileUtils.getFileName(delegate.activity, documentUri));
                                        } else if (documentId.startsWith("raw:")) {
                                            // For "raw:" ids the text between the first and second
                                            // colon is used, so "raw:/storage/x.txt" gives
                                            // "/storage/x.txt".
                                            path = documentId.split(":")[1];
                                        } else {
                                            // Any other id gives a null path, which ends in the
                                            // unknown_path error.
                                            path = null;
                                        }
                                    }
                                }

                                if (path != null) {
                                    delegate.finishWithSuccess(path);
                                } else {
                                    delegate.finishWithError("unknown_path", "Failed to retrieve directory path.");
                                }
                            } else {
                                // Here the list holds at most one file, and an empty list means
                                // the file could not be opened.
                                PickedFile file = PickerFileUtils.openFileStream(delegate.activity, data, delegate.loadData);
                                if (file != null) {
                                    files.add(file);
                                }

                                if (!files.isEmpty()) {
                                    Log.d("FilePickerDelegate", "File path:" + files.toString());
                                    delegate.finishWithSuccess(files);
                                } else {
                                    delegate.finishWithError("unknown_path", "Failed to retrieve path.");
                                }
                            }
                        } else if (intent.getExtras() != null) {
                            Bundle extras = intent.getExtras();
                            if (extras.keySet().contains("selectedItems")) {
                                ArrayList selectedItems;
                                // On API 33 and above the list comes from b_2.g(extras); below
                                // that, from getParcelableArrayList.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    selectedItems = io.flutter.plugin.platform.b_2.g(extras);
                                } else {
                                    selectedItems = extras.getParcelableArrayList("selectedItems");
                                }

                                if (selectedItems != null) {
                                    int index = 0;
                                    // Items that are not a Uri are skipped, but index still
                                    // advances, so logged numbers match positions in the list.
                                    for (Parcelable item : (ArrayList<Parcelable>) selectedItems) {
                                        if (item instanceof Uri) {
                                            Uri uri = (Uri) item;
                                            PickedFile file = PickerFileUtils.openFileStream(delegate.activity, uri, delegate.loadData);
                                            if (file != null) {
                                                files.add(file);
                                                Log.d("FilePickerDelegate", "[MultiFilePick] File #" + index + " - URI: " + uri.getPath());
                                            }
                                        }
                                        index++;
                                    }
                                }

                                // Success is reported even when the list was null or no item could
                                // be opened.
                                delegate.finishWithSuccess(files);
                            } else {
                                delegate.finishWithError("unknown_path", "Failed to retrieve path from bundle.");
                            }
                        } else {
                            delegate.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                        }
                    } else {
                        delegate.finishWithError("unknown_activity", "Unknown activity error, please fill an issue.");
                    }
                    break;
                }

                case 26: {
                    ((ResultForwarder) this.secondary).result.success(this.primary);
                    break;
                }

                case 27: {
                    // With no callback on the request, the typeface is dropped.
                    FontCallback callback = ((FontRequestHandle) this.primary).callback;
                    if (callback != null) {
                        callback.onTypefaceReady((Typeface) this.secondary);
                    }
                    break;
                }

                default: {
                    ((ResultConsumer) this.primary).accept(this.secondary);
                }
            }
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword only lets this catch end without a return
            // value.
            throw rethrow(e);
        }
    }

    @Override
    public String toString() {
        switch (taskId) {
            case 0:
                // Only case 0 has its own text: the simple class name, a comma and the callback's
                // toString, for example "TaskDispatcher,MyCallback@1a2b".
                StringBuilder builder = new StringBuilder();
                builder.append(TaskDispatcher.class.getSimpleName());
                builder.append(",");
                builder.append((FutureCallback) secondary);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so a checked exception passes
        // through without a throws clause and arrives unwrapped.
        throw (T) thrown;
    }
}
