/*
 * Only holds the video recorder, fixed at construction; it has no behavior.
 */
package recorder;

/** The recorder's surface-request entry. */
public final class SurfaceRequestHandler {
    public final VideoRecorder recorder;

    public SurfaceRequestHandler(VideoRecorder recorder) {
        this.recorder = recorder;
    }
}
