/*
 * Callback that receives a description when the camera refused a surface that was handed to it.
 */
package cameraapi;

/** Hears that the camera could not use a provided surface. */
public interface SurfaceResultListener {
    void error(String description);
}
