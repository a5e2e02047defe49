/*
 * Receives the camera's result for a provided preview surface. The surface is always released
 * first, and only an unexpected code reaches the listener, as an error string.
 */
package rendering;

import android.view.Surface;

import core.SurfaceRequest;

import java.util.function.Consumer;

/** Releases a preview surface once the camera is done with it; a result other than done or already provided is an error. */
public final class SurfaceCallbackWrapper implements Consumer<SurfaceRequest.Result> {
    private final Surface surface;
    private final cameraapi.SurfaceResultListener listener;

    public SurfaceCallbackWrapper(cameraplugin.TextureSurfaceProvider provider, Surface surface, cameraapi.SurfaceResultListener listener) {
        this.surface = surface;
        this.listener = listener;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        surface.release();
        // Any code other than these two counts as an error.
        if (result.code != SurfaceRequest.Result.SURFACE_USED_SUCCESSFULLY && result.code != SurfaceRequest.Result.SURFACE_ALREADY_PROVIDED) {
            // The message begins with the numeric result code.
            listener.error(result.code + ": the camera could not use the provided surface.");
        }
    }
}
