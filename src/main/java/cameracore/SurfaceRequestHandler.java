/*
 * Receives each SurfaceRequest a camera makes, so that the handler can provide a surface.
 */
package cameracore;

/** Answers a camera's request for a surface. */
public interface SurfaceRequestHandler {
    void onSurfaceRequested(core.SurfaceRequest request);
}
