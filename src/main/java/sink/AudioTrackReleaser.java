package sink;

import java.util.concurrent.ExecutorService;

/**
 * Releases AudioTracks on a shared executor (DispatchRunnable task 15). A submitter counts pendingReleaseCount up
 * under releaseLock; the last release to finish shuts the executor down and clears it.
 */
public final class AudioTrackReleaser {
    public static final Object releaseLock = new Object();

    public static int pendingReleaseCount;

    public static ExecutorService releaseExecutor;

    private AudioTrackReleaser() {
    }
}
