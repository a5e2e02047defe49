/*
 * Hands an asynchronous upload outcome to a waiting thread. The outcome is written into the shared
 * map under the shared lock, then notifyAll wakes any thread waiting on that lock.
 */
package app.upload;

import com.dtf.face.network.APICallback;

import java.util.Map;

/** Stores an upload's outcome in the result map, as "result" (TRUE or FALSE) and "msg", then wakes the waiters on the lock. */
public class UploadCallback implements APICallback {
    private final Map resultMap;
    private final Object lock;

    public UploadCallback(Map resultMap, Object lock) {
        this.resultMap = resultMap;
        this.lock = lock;
    }

    @Override
    public void onSuccess(Object result) {
        finish(Boolean.TRUE, null);
    }

    @Override
    public void onError(String code, String message) {
        finish(Boolean.FALSE, message);
    }

    private void finish(Boolean result, String message) {
        // Writing under the lock the waiters use means both entries are visible together when they
        // wake; success stores a null msg.
        synchronized (lock) {
            resultMap.put("result", result);
            resultMap.put("msg", message);
            lock.notifyAll();
        }
    }
}
