package tasks;

import android.view.Surface;

/** Kind 23: hands a new surface to its listener. */
public final class DispatchRunnable implements Runnable {
    public final Object a;
    public final Object b;

    public DispatchRunnable(int kind, Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((encoder.SurfaceUpdateListener) a).onSurfaceUpdate((Surface) b);
    }
}
