/*
 * Holds listener and surface as Objects and casts them only when run, so a wrong type fails then,
 * not at construction.
 */
package tasks;

import android.view.Surface;

/** Kind 23: hands a new surface to its listener. */
public final class SurfaceUpdateTask implements Runnable {
    public final Object listener;
    public final Object surface;

    public SurfaceUpdateTask(int kind, Object listener, Object surface) {
        this.listener = listener;
        this.surface = surface;
    }

    @Override
    public void run() {
        ((encoder.SurfaceUpdateListener) listener).onSurfaceUpdate((Surface) surface);
    }
}
