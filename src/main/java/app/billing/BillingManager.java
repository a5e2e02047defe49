/*
 * Runs billing calls on a cached thread pool while a main-thread Handler enforces their timeouts,
 * and logs each API's outcome. When a pending request, query or check fails, it logs that and
 * sends the billing result, converted to a map, to the listener's result.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzie;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.convert.ResultConverters;
import app.inapp.BillingListenerBridge;
import app.messages.ResultSender;
import app.task.TaskDispatcher;

/** The billing client's side that logs API results and fails calls that got no answer. */
public class BillingManager {
    public final BroadcastManager broadcastManager;
    /**
     * A cached pool gives each call an idle or new thread, so a slow call never holds up another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Timeout tasks run on the main looper, so onTimeout runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BillingManager(Object purchasesListener) {
        this.broadcastManager = new BroadcastManager(purchasesListener);
    }

    /** Runs call on a worker; task 9, posted for timeoutMillis later, cancels it if still running and runs onTimeout. */
    public Future<?> executeAsync(Runnable call, long timeoutMillis, Runnable onTimeout) {
        // Submitted before the timeout is posted so that task has the future to cancel; the posted
        // task is not removed when the call ends early.
        Future<?> future = executor.submit(call);
        // The delay counts from now; even a zero timeout goes through the handler queue rather
        // than running inline.
        handler.postDelayed(new TaskDispatcher(9, future, onTimeout), timeoutMillis);
        return future;
    }

    /** api: 3 acknowledge, 4 consume, 7 product details, 9 purchases, 13 feature. */
    public void logResult(int api, BillingResponse response, zzie reason) {
        zzc.zzn("BillingClient", "API " + api + " ended with " + response.responseCode + " (" + reason + "): " + response.debugMessage);
    }

    public void failPendingRequest(BillingListenerBridge listener, BillingResponse response, zzie reason, Exception cause) {
        fail("request", listener, response, reason);
    }

    public void failPendingQuery(BillingListenerBridge listener, BillingResponse response, zzie reason, Exception cause) {
        fail("query", listener, response, reason);
    }

    public void failPendingCheck(BillingListenerBridge listener, BillingResponse response, zzie reason, Exception cause) {
        fail("check", listener, response, reason);
    }

    /**
     * All three failure paths share this step: log which kind of call failed, then send the
     * converted result.
     */
    private void fail(String call, BillingListenerBridge listener, BillingResponse response, zzie reason) {
        zzc.zzn("BillingClient", "Pending " + call + " failed with " + response.responseCode + " (" + reason + ")");
        // The listener gets a map with responseCode and debugMessage, e.g. TIMEOUT gives
        // responseCode -3 and its message.
        ResultSender.send(ResultConverters.fromBillingResult(response), listener.result);
    }
}
