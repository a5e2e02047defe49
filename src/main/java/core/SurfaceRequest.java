/*
 * Tracks one request for a camera surface. provideSurface accepts the first valid surface and
 * stores it with its executor and listener, or reports a refusal. Later, d gives that surface up
 * and sends SURFACE_USED_SUCCESSFULLY once. The monitor guards the serviced flag and the stored
 * surface. Listeners always run outside the monitor, on the executor that came with the surface.
 */
package core;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for a surface to draw into. It is serviced once a valid surface is provided; the provider's
 * listener hears, on its executor, when the camera is done with that surface or could not take it.
 */
public class SurfaceRequest extends B.L0_2 {
    /** What became of a provided surface. */
    public static final class Result {
        public static final int SURFACE_USED_SUCCESSFULLY = 0;
        public static final int INVALID_SURFACE = 2;
        public static final int SURFACE_ALREADY_PROVIDED = 3;

        public final int code;
        public final Surface surface;

        public Result(int code, Surface surface) {
            this.code = code;
            this.surface = surface;
        }
    }

    public final Size resolution;
    public final int sessionType;
    /** A DynamicRangeProfiles constant; STANDARD is SDR. */
    public final long dynamicRange;
    /** Null when the camera names no frame rate. */
    public final Range<Integer> expectedFrameRate;
    /**
     * Cleared by d, so the success result is sent at most once.
     */
    private Surface surface;
    private Executor executor;
    private Consumer<Result> listener;
    private boolean serviced;

    public SurfaceRequest(Size resolution, int sessionType, long dynamicRange, Range<Integer> expectedFrameRate) {
        this.resolution = resolution;
        this.sessionType = sessionType;
        this.dynamicRange = dynamicRange;
        this.expectedFrameRate = expectedFrameRate;
    }

    public synchronized boolean isServiced() {
        return serviced;
    }

    /** An invalid surface is refused at once, and so is any surface after the first. */
    public void provideSurface(Surface surface, Executor executor, Consumer<Result> listener) {
        // The default refusal, kept when the request is not yet serviced but the surface is not
        // valid.
        int refusal = Result.INVALID_SURFACE;
        synchronized (this) {
            // Checked before validity, so a second surface is refused as already provided even
            // when it is also invalid.
            if (serviced) {
                refusal = Result.SURFACE_ALREADY_PROVIDED;
            } else if (surface.isValid()) {
                serviced = true;
                this.surface = surface;
                this.executor = executor;
                this.listener = listener;
                // On acceptance nothing is sent now; the listener hears later, from d.
                return;
            }
        }
        Result result = new Result(refusal, surface);
        // The refusal goes to the executor and listener passed with this call, not to stored ones,
        // and it runs outside the lock.
        executor.execute(() -> listener.accept(result));
    }

    /** The provided surface is given up: the camera is done with it. */
    @Override
    public void d() {
        Surface given;
        synchronized (this) {
            // Taken and cleared under the lock, so concurrent calls to d send at most one result.
            given = surface;
            surface = null;
        }
        // Nothing is sent when no surface was accepted or when d has already run.
        if (given != null) {
            executor.execute(() -> listener.accept(new Result(Result.SURFACE_USED_SUCCESSFULLY, given)));
        }
    }
}
