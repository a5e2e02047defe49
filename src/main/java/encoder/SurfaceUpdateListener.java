/*
 * Callback contract through which an encoder hands each new input surface to whoever listens.
 */
package encoder;

import android.view.Surface;

/** Hears each new input surface of an encoder. */
public interface SurfaceUpdateListener {
    void onSurfaceUpdate(Surface surface);
}
