/*
 * Surface input for an encoder. updateSurface records the new surface and, when a listener is
 * registered, posts a SurfaceUpdateTask carrying that surface to the listener's executor. One lock
 * covers the surface, listener and executor together, so the values it copies out belong to the
 * same moment.
 */
package encoder;

import android.view.Surface;

import java.util.concurrent.Executor;

/** An encoder's input surface; each new one goes to the listener on the listener's executor. */
public class SurfaceEncoderInput extends EncoderInputSource {
    public final Object lock = new Object();
    public final VideoEncoder owner;
    public SurfaceUpdateListener surfaceListener;
    public Executor listenerExecutor;
    public Surface surface;

    public SurfaceEncoderInput(VideoEncoder owner) {
        this.owner = owner;
    }

    public void updateSurface(Surface newSurface) {
        SurfaceUpdateListener listener;
        Executor executor;
        synchronized (lock) {
            surface = newSurface;
            listener = surfaceListener;
            executor = listenerExecutor;
        }
        // The task is posted outside the lock, so the executor is never called while the lock is
        // held. With no listener, the surface is only stored.
        if (listener != null) {
            executor.execute(new tasks.SurfaceUpdateTask(23, listener, newSurface));
        }
    }
}
