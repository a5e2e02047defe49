// Flutter engine stand-in: the texture registry's surface producer, a SurfaceTexture whose Surface the app draws into
// and the engine shows; the engine cleans the surface up when the producer is released.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    class SurfaceProducer {
        public interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }

        private final SurfaceTexture texture = new SurfaceTexture(0);
        private Callback callback;
        private Surface surface;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            texture.setDefaultBufferSize(width, height);
        }

        /** A new Surface over the texture; the one handed out before is released. */
        public Surface getForcedNewSurface() {
            if (surface != null) {
                surface.release();
            }
            surface = new Surface(texture);
            return surface;
        }

        /** The engine takes the surface away: the callback cleans up, then the surface is released. */
        public void release() {
            if (callback != null) {
                callback.onSurfaceCleanup();
            }
            if (surface != null) {
                surface.release();
            }
            texture.release();
        }
    }
}
