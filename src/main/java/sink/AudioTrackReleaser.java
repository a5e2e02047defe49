/*
 * Moves AudioTrack releases off the caller's thread onto one lazily made single-thread executor,
 * with all bookkeeping under one static lock.
 */
package sink;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Releases AudioTracks on a shared executor (DispatchRunnable task 15). releaseAsync counts pendingReleaseCount up
 * under releaseLock; the last release to finish shuts the executor down and clears it.
 */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();

    public static int pendingReleaseCount;

    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }

    /** Releases the track off the calling thread, then tells the resources on the calling thread's looper. */
    public static void releaseAsync(AudioTrack track, support.PlaybackResources resources) {
        synchronized (releaseLock) {
            if (releaseExecutor == null) {
                releaseExecutor = Executors.newSingleThreadExecutor();
            }
            // The count goes up under the same lock, so the executor cannot be shut down between
            // this check and the submit.
            pendingReleaseCount++;
            // Looper.myLooper() is null on a thread without a looper, and the Handler constructor
            // then throws.
            releaseExecutor.execute(new app.adapter.DispatchRunnable(track, 15, new Handler(Looper.myLooper()), resources));
        }
    }
}
