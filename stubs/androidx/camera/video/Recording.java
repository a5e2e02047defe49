// Stand-in for CameraX's active video recording (the camera is a device that can't be had): it keeps only its state.
package androidx.camera.video;

public class Recording {
    public boolean paused;
    public boolean closed;

    public void close() {
        closed = true;
    }

    /**
     * Unlike CameraX, no IllegalStateException once closed.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        closed = true;
    }
}
